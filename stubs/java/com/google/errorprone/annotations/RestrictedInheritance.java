// Stand-in for errorprone's RestrictedInheritance, which Play services are built with but no registry serves.
package com.google.errorprone.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names where subclasses of the annotated class may be written. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RestrictedInheritance {
    String allowedOnPath();

    String explanation();

    String link();
}
