package app.kvstore.annotation

/**
 * Names the MMKV store that the Kv delegates of the annotated object keep their values in.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MmkvConfig(val mmapID: String, val mode: Int = 1, val cryptKey: String = "")
