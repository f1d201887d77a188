// Stand-in for xUtils 2's primary-key annotation (com.lidroid.xutils.db.annotation.Id).
// Not the library: marks the bean field the DbUtils replacement uses as the row key.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
