/*
 * Describes a callable member: call takes positional arguments, callBy takes them as a map, and
 * the properties expose the member's parameters, return type, type parameters, visibility and
 * modifiers.
 */
package reflect

public interface Callable2<out R> : ReflectElement {
    public fun call(vararg args: Any?): R
    public fun callBy(args: Map<Any, *>): R

    public val parameters: List<Any>
    public val returnType: ReflectType
    public val typeParameters: List<Any>
    public val visibility: Visibility?
    public val isAbstract: Boolean
    public val isFinal: Boolean
    public val isOpen: Boolean
    public val isSuspend: Boolean
}
