package app.annotation

/**
 * 统计方法耗时，[value] 为说明。
 * 由切面实现；本工程未织入切面，注解只作标记。
 */
annotation class MethodTiming(val value: String = "")
