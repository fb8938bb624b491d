/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag, which no public Maven repository serves.
 * Own code: the annotation that names a message type (value, its object name on the wire) and how
 * it is stored (flag). The RongIMClient stand-in reads value when a type is registered.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    /** Neither stored nor counted as unread. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Counted as unread. */
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
