/*
 * Returns the first FileLogTree planted in Timber's forest, or null when none is planted.
 */
package app.logging2

import timber.log.Timber

fun findFileLogTree(): FileLogTree? {
    val trees = Timber.forest()
    val fileLogTrees = ArrayList<FileLogTree>()
    for (tree in trees) {
        if (tree is FileLogTree) {
            fileLogTrees.add(tree)
        }
    }
    val firstOrNull: FileLogTree? = fileLogTrees.firstOrNull()
    return firstOrNull
}
