package app.glossary2

/**
 * A titled group of glossary terms; isExpanded tells whether its terms are shown.
 */
data class GlossaryGroup(
    val groupId: Int,
    val title: String,
    val terms: List<GlossaryTerm>,
    var isExpanded: Boolean = false,
)
