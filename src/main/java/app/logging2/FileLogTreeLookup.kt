package app.logging2

fun findFileLogTree(): FileLogTree? {
    val trees = l1.a.b.a.E()
    val fileLogTrees = ArrayList<FileLogTree>()
    for (tree in trees) {
        if (tree is FileLogTree) {
            fileLogTrees.add(tree)
        }
    }
    // Returns the first FileLogTree found, or null if there is none.
    val firstOrNull: FileLogTree? = fileLogTrees.firstOrNull()
    return firstOrNull
}
