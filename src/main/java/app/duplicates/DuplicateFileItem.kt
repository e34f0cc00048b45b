package app.duplicates

/**
 * One set of duplicate files: the size and name they were matched on and the paths of every file
 * in the set.
 */
class DuplicateFileItem(val size: String, val paths: ArrayList<String>, val name: String)
