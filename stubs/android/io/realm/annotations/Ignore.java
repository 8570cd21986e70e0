// Stand-in for Realm's @Ignore (in-memory Realm stand-in for tests/JVM runs; not the real library).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that is not stored: it is not copied into or out of the store, not queryable and not filled from JSON. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
