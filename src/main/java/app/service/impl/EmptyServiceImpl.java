package app.service.impl;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.theme.ServiceTag;

/**
 * Has no members; its only content is being registered under ServiceTag.
 */
@ServiceAnno(ServiceTag.class)
public class EmptyServiceImpl implements ServiceTag {
}
