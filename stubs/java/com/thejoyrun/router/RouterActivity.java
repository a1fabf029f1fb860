// Stand-in for joyrun ActivityRouter (not served): names an activity for the router. Only the
// annotation is used; nothing routes by it.
package com.thejoyrun.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterActivity {
    String value();
}
