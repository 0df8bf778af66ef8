package app.glossary2

/**
 * One glossary entry: its title, the lowercased title that searches match against, and its
 * definition. isExpanded is the row's open/closed state and is changed in place by the list.
 */
data class GlossaryTerm(
    val title: String,
    val titleNormalizedForSearch: String,
    val definition: String,
    var isExpanded: Boolean = false,
)
