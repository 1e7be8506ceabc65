package org.veltaza.dods.access;

import com.lutris.appserver.server.sql.CoreDO;

/**
 * An access check failed: either the user lacks the right (AccessRightException) or the right
 * could not be evaluated (AccessEvalException).
 */
public class AccessException extends Exception {

    /**
     * The message comes already built by describe. The cause is null for a refusal and set for an
     * evaluation failure.
     */
    protected AccessException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Builds the message of a failed check from the arguments the data objects and queries pass:
     * the text, then the parts of the request that are set.
     */
    static String describe(String message, User user, String action, Object dataObject, String className,
                           String attrName, Object detail1, Object detail2, String attrType, String operator) {
        // String.valueOf turns a null message into "null" rather than failing. Example: message
        // "No access !", action "Delete", class "x.Y" and nothing else set gives "No access !
        // [action=Delete, user=<user>, class=x.Y]".
        StringBuilder b = new StringBuilder(String.valueOf(message));
        b.append(" [action=").append(action).append(", user=").append(user);
        if (dataObject instanceof CoreDO) {
            // The id, not toString(), which would load the object's data.
            b.append(", object=").append(dataObject.getClass().getName())
             .append('#').append(((CoreDO) dataObject).getOId());
        } else if (dataObject != null) {
            // Any other non-null object is printed with its own toString; a null object adds
            // nothing.
            b.append(", object=").append(dataObject);
        }
        append(b, "class", className);
        append(b, "attribute", attrName);
        append(b, "detail", detail1);
        append(b, "detail", detail2);
        append(b, "type", attrType);
        append(b, "operator", operator);
        return b.append(']').toString();
    }

    /**
     * Parts that are null are left out. The two details share the name "detail", so both can
     * appear.
     */
    private static void append(StringBuilder b, String name, Object value) {
        if (value != null) {
            b.append(", ").append(name).append('=').append(value);
        }
    }
}
