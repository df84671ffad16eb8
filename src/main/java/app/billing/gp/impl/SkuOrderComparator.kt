/*
 * Orders DTOs by the position of their id in the requested list; for example, ids [y, m] put m
 * after y. An id missing from the list gets index -1 and sorts first.
 */
package app.billing.gp.impl

import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO
import java.util.Comparator

internal class SkuOrderComparator(private val skuIds: List<String>) : Comparator<GPSkuDetailDTO> {
    override fun compare(detail1: GPSkuDetailDTO, detail2: GPSkuDetailDTO): Int {
        return skuIds.indexOf(detail1.id) - skuIds.indexOf(detail2.id)
    }
}
