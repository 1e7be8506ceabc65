package org.veltaza.util.genericstore;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

/**
 * Base class of every data object of the generic store. Besides the runtime's persistence it
 * holds the access checks the data objects share: each has...Access method asks the User about
 * this object, each assert...Access method throws AccessRightException when the answer is no.
 * Attributes are named "&lt;DO class name&gt;:&lt;COLUMN&gt;".
 */
public abstract class GenericStoreDO extends GenericDO {

    /** A new object with a fresh id; every caller passes false. */
    protected GenericStoreDO(boolean flag) throws DatabaseManagerException, ObjectIdException {
        super(flag);
    }

    /** An object for the existing row with the given id; the row is not read here. */
    protected GenericStoreDO(ObjectId oid) {
        super(oid);
    }

    /** An object for the current row of rs; the runtime takes the id and version from it. */
    protected GenericStoreDO(ResultSet rs) throws SQLException {
        super(rs);
    }

    /** The string that identifies this object: its id. */
    public abstract String getHandle() throws DatabaseManagerException;

    /** The handle, after checking that the user may get this object. */
    public String getHandle(User user) throws DatabaseManagerException, AccessException {
        // Access is checked before the handle is read, so a refused user gets
        // AccessRightException, never the id.
        assertDOGetAccess(user);
        return getHandle();
    }

    /** Deletes this object in the transaction (or its own, when null), if the user may delete it. */
    public void delete(DBTransaction t, User user)
        throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
               DBRowUpdateException, QueryException, AccessException {
        // The right is checked before anything is deleted, so a refusal leaves the object and the
        // transaction untouched.
        if (!user.hasDODeleteAccess(this)) {
            throw new AccessRightException("No access !", user, "Delete", this, getClass().getName(),
                                           null, null, null, null, null);
        }
        delete(t);
    }

    /** May this object appear in the user's query results? */
    public boolean hasQueryFindAccess(User user) throws AccessEvalException {
        return user.hasQueryFindAccess(this);
    }

    /** May the user get this object? */
    public boolean hasDOGetAccess(User user) throws AccessEvalException {
        return user.hasDOGetAccess(this);
    }

    /** Throws AccessRightException unless the user may get this object. */
    public void assertDOGetAccess(User user) throws AccessException {
        if (!hasDOGetAccess(user)) {
            throw new AccessRightException("No access !", user, "Get", this, getClass().getName(),
                                           null, null, null, null, null);
        }
    }

    /** Throws AccessRightException unless the user may copy this object. */
    public void assertDOCopyAccess(User user) throws AccessException {
        if (!user.hasDOCopyAccess(this)) {
            throw new AccessRightException("No access !", user, "Copy", this, getClass().getName(),
                                           null, null, null, null, null);
        }
    }

    /**
     * May the user read the attribute, which holds currentValue? The caller has loaded the
     * object and passes the stored value.
     */
    protected boolean hasDOGetAttrAccess(String attrName, Object currentValue, User user)
        throws AccessEvalException {
        // The attribute name keeps its class prefix, as the User interface expects.
        return user.hasDOGetAttrAccess(this, attrName, currentValue);
    }

    /** May the user change the attribute from currentValue (the stored one) to newValue? */
    protected boolean hasDOSetAttrAccess(String attrName, Object currentValue, Object newValue, User user)
        throws AccessEvalException {
        return user.hasDOSetAttrAccess(this, attrName, currentValue, newValue);
    }

    /**
     * Throws AccessRightException unless the user may have the value just read from the
     * attribute (see hasDOGetDOValueAccess).
     */
    protected void assertDOGetDOValueAccess(String attrName, Object value, User user) throws AccessException {
        if (!hasDOGetDOValueAccess(value, user)) {
            // The message names the column without the class prefix: "x.FooDO:BAR" gives "BAR",
            // and a name with no ':' is kept whole. value is never null here, since null always
            // passes hasDOGetDOValueAccess.
            throw new AccessRightException("No access", user, "GetAttr", this, null,
                                           attrName.substring(attrName.indexOf(':') + 1), null, null,
                                           value.getClass().getName(), null);
        }
    }

    /**
     * May the user have the value read from an attribute? A value that is a data object (a
     * reference) needs get access on that object; null and plain values, which the attribute
     * check has already seen, pass.
     */
    protected boolean hasDOGetDOValueAccess(Object value, User user) throws AccessEvalException {
        // Only a GenericStoreDO value leads to a further question to the User, and that is get
        // access on the referenced object itself.
        if (value instanceof GenericStoreDO) {
            return user.hasDOGetAccess((GenericStoreDO) value);
        }
        return true;
    }
}
