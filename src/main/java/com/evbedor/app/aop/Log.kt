package com.evbedor.app.aop

/**
 * 记录方法的调用与耗时，[value] 为日志标签。
 * 由切面实现；本工程未织入切面，注解只作标记。
 */
annotation class Log(val value: String = "")
