package org.veltaza.dods.access;

import com.lutris.appserver.server.sql.Query;
import org.veltaza.util.genericstore.GenericStoreDO;

/**
 * The user on whose behalf the data objects and queries work. The library's callers implement it
 * to decide every access right; the data objects never treat a null user as a super user.
 * Classes are named by their fully qualified name, attributes as "&lt;class name&gt;:&lt;COLUMN&gt;".
 */
public interface User {

    /** May the user run a query on the data objects of the named class? */
    boolean hasQueryAccess(String doClassName) throws AccessEvalException;

    /** May the user query the attribute for the value with the operator ("=", "%x%" or the caller's)? */
    boolean hasQueryAttrAccess(String doClassName, String attrName, Object value, String operator)
        throws AccessEvalException;

    /** Lets the user add restrictions to the query before its SQL is built. */
    void restrictQuery(Query query) throws AccessEvalException;

    /** May the object appear in the results of a query? */
    boolean hasQueryFindAccess(GenericStoreDO dataObject) throws AccessEvalException;

    /** May the user create data objects of the named class? */
    boolean hasDOCreateAccess(String doClassName) throws AccessEvalException;

    /** May the user get the object? The object is null when its id did not resolve. */
    boolean hasDOGetAccess(GenericStoreDO dataObject) throws AccessEvalException;

    /** May the user copy the object? */
    boolean hasDOCopyAccess(GenericStoreDO dataObject) throws AccessEvalException;

    /** May the user delete the object? */
    boolean hasDODeleteAccess(GenericStoreDO dataObject) throws AccessEvalException;

    /** May the user read the attribute of the object, which holds the value? */
    boolean hasDOGetAttrAccess(GenericStoreDO dataObject, String attrName, Object value)
        throws AccessEvalException;

    /** May the user change the attribute of the object from the current value to the new one? */
    boolean hasDOSetAttrAccess(GenericStoreDO dataObject, String attrName, Object currentValue, Object newValue)
        throws AccessEvalException;
}
