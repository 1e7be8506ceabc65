package org.veltaza.dods.access;

/**
 * An access right could not be evaluated, e.g. because the data object it concerns failed to
 * load. The failure is the cause.
 */
public class AccessEvalException extends AccessException {

    /**
     * Arguments as for AccessRightException, with the failure inserted as the second.
     */
    public AccessEvalException(String message, Exception cause, User user, String action, Object dataObject,
                               String className, String attrName, Object detail1, Object detail2, String attrType,
                               String operator) {
        // The message is built by the same describe as AccessRightException, so both failures read
        // alike; only this one carries a cause.
        super(describe(message, user, action, dataObject, className, attrName, detail1, detail2, attrType, operator),
              cause);
    }
}
