package app.cleaner.tabs

/**
 * One row of the language list: flag drawable (0 for none), display name, language code and
 * whether it is the chosen row. Handed back to the caller as JSON, so the field names are the keys.
 */
data class LanguageItem(val flag: Int, val name: String, val code: String, var isSelected: Boolean)
