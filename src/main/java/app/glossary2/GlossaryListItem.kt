/*
 * Two immutable row kinds tied together by groupId, which links a group header to its terms row.
 * isExpanded is a val in both, so it changes only through copy.
 */
package app.glossary2

/**
 * Rows of the grouped glossary list: a group header, followed by the row holding that group's
 * terms.
 */
sealed class GlossaryListItem {
    abstract val groupId: Int

    data class GroupItem(
        override val groupId: Int,
        val title: String,
        val isExpanded: Boolean,
    ) : GlossaryListItem()

    data class TermsItem(
        override val groupId: Int,
        val terms: List<GlossaryTerm>,
        val isExpanded: Boolean,
    ) : GlossaryListItem()
}
