// Declares a library type that appupdate.Preconditions' library half names; no served package has it.
package lists;

public class ListNode {
}
