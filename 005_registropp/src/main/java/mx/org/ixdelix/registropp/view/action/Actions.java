/*
 * Declares a marker annotation with no members and default retention.
 */
package mx.org.ixdelix.registropp.view.action;

public @interface Actions {}
