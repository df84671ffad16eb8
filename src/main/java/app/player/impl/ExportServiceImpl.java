/*
 * Registers an implementation of ExportService that adds no members.
 */
package app.player.impl;

import com.velmetix.egm_base.service.engine.ExportService;
import com.xiaojinzi.component.anno.ServiceAnno;

@ServiceAnno(ExportService.class)
public class ExportServiceImpl implements ExportService { }
