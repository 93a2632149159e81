/*
 * An empty class with no fields, constructors or methods of its own.
 */
package lt.telnolor.tv.common.sync.api.auth;

public class TagToken {
}
