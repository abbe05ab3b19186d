/*
 * Stand-in for lombok.extern.ohaotian.enums.ServiceInvokeType (ohaotian's lombok extension, not published).
 */
package lombok.extern.ohaotian.enums;

public enum ServiceInvokeType {
    SpringCloud,
    HSF
}
