package app.aop

/**
 * 防重复点击：[value] 毫秒内的重复点击只响应一次。
 * 由切面实现；本工程未织入切面，注解只作标记。
 */
annotation class SingleClick(val value: Long = 1000)
