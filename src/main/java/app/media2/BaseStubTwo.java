/*
 * Empty base class that Md5Util extends; it adds no state or behavior.
 */
package app.media2;

public class BaseStubTwo {
}
