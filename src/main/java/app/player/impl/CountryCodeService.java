/*
 * Supplies the current country code from the shared application state model as this provider's
 * name.
 */
package app.player.impl;

import com.welvilio.veffecto.base.support.AppStateModel;
import com.xiaojinzi.component.anno.ServiceAnno;

import e.i.a.b.v.init.NameProvider;

@ServiceAnno(NameProvider.class)
public class CountryCodeService implements NameProvider {
    @Override
    public String getName() {
        return AppStateModel.getInstance().getCountryCode();
    }
}
