// Stand-in for joyrun ActivityRouter (not served): names a field the router would fill from a route's
// parameter. Only the annotation is used; nothing fills the fields.
package com.thejoyrun.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface RouterField {
    String value();
}
