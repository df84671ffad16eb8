package com.velmetix.egm_home.module.material2.domain

/**
 * The material detail page (home/materialDetail2): how the page was entered travels with it as
 * the "into_type" extra.
 */
class MaterialDetailUseCaseImpl2 {

    /** How the detail page was entered; an absent "into_type" reads as a click. */
    object IntoType {
        /** A tap on a material in the home list. */
        val typeClick = 0

        /** The pager moved on to the next material by itself. */
        val typeAuto = 1

        /** Carried over from a drag (or a deep link) rather than a tap. */
        val typeDrag = 2
    }
}
