package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.Query;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

/**
 * Query over the ATTRIBUTEBINARYVALUE table with optional per-user access filtering, a row skip, a
 * row limit and de-duplication by handle. Conditions are kept in a QueryBuilder and, where
 * possible, also applied to a cache of objects in memory.
 */
public class AttributeBinaryValueQuery implements Query
{
    private QueryBuilder builder;
    private ResultSet resultSet = null;
    private boolean uniqueInstance = false;

    private AttributeBinaryValueDO [] DOs = null;
    private int arrayIndex = -1;
    private boolean needToRun = true;
    private Vector cacheHits = null;
    private User user = null;
    private boolean partialCache = false;
    private boolean hitDb = true;
    private boolean unique = false;
    private int readSkip = 0;
    private int databaseLimit = 0;
    private boolean databaseLimitExceeded = false;

    public AttributeBinaryValueQuery()
    {
        try
        {
            builder = new QueryBuilder("ATTRIBUTEBINARYVALUE","ATTRIBUTEBINARYVALUE.*");
            builder.setDatabaseVendor("MSQL");
        }
        catch (DatabaseManagerException e)
        {
            //Ignore the Exception
        } 
        // User patterns use * and ? as wildcards with § as the escape, and values are neither
        // trimmed nor given an added trailing wildcard. Both constructors set the same values.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();
    }

    /**
     * The access check runs before anything is built, so a user without query access never gets an
     * instance.
     */
    public AttributeBinaryValueQuery(User user) throws AccessException
    {
        assertQueryAccess(user);
        builder = new QueryBuilder("ATTRIBUTEBINARYVALUE","ATTRIBUTEBINARYVALUE.*");
        try
        {
            builder.setDatabaseVendor("MSQL");
        }
        catch (DatabaseManagerException e)
        {                        
                //Ignore the Exception
        } 
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        this.user = user;
        hitDb = true;
        reset();
    }

    public static void assertQueryAccess(User user) throws AccessException
    {
        if(!hasQueryAccess(user))
            throw new AccessRightException("No access !",user,"Query",null,"AttributeBinaryValueQuery",null,null,null,null,null);
    }

    /**
     * The user must not be null, because the access check is called on it directly.
     */
    public static boolean hasQueryAccess(User user) throws AccessEvalException
    {
        return user.hasQueryAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO");
    }

    public User getUser()
    {
        return user;
    }

    public void setUnique(boolean unique)
    {
        this.unique = unique;
    }

    public boolean getUnique()
    {
        return unique;
    }

    public void setReadSkip(int readSkip)
    {
        this.readSkip = readSkip;
    }

    public int getReadSkip()
    {
        return readSkip;
    }

    public void setDatabaseLimit(int databaseLimit)
    {
        this.databaseLimit = databaseLimit;        
    }

    public int getDatabaseLimit()
    {
        return databaseLimit;
    }

    public boolean getDatabaseLimitExceeded()
    {
        return databaseLimitExceeded;
    }

    public void hitDatabase()
    {
        hitDb = true;
    }

    public void setUserStringWildcard(String wildcard)
    {
        builder.setUserStringWildcard(wildcard);
    }

    public void setUserStringSingleWildcard(String wildcard)
    {
        builder.setUserStringSingleWildcard(wildcard);
    }

    public void setUserStringSingleWildcardEscape(String escape)
    {
        builder.setUserStringSingleWildcardEscape(escape);
    }

    public void setUserStringWildcardEscape(String escape)
    {
        builder.setUserStringWildcardEscape(escape);
    }

    public void setUserStringAppendWildcard(boolean appendWildcard)
    {
        builder.setUserStringAppendWildcard(appendWildcard);
    }

    public void setUserStringTrim(boolean trim)
    {
        builder.setUserStringTrim(trim);
    }

    public String getUserStringWildcard()
    {
        return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard()
    {
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape()
    {
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape()
    {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard()
    {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim()
    {
        return builder.getUserStringTrim();
    }

    /**
     * Runs the query once and loads the results into DOs, resetting the read cursor so getNextDO
     * starts at the first element. needToRun is cleared first, so later calls reuse DOs until
     * reset() sets it again.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException
    {
        needToRun = false;
        databaseLimitExceeded = false;
        arrayIndex = -1;
	
	Vector vc = null;
        int i = 0;
        DBQuery query = null;
        try
        {
           // A partial cache that has been filtered down to nothing cannot answer the query, so
           // the database is used instead.
           if(partialCache && 0 == cacheHits.size())
                hitDb = true;

            if(hitDb)
            {
		try
                {
                    if(user != null)
                        user.restrictQuery(this);
                }
                catch (AccessEvalException e)
                {
		    throw new DataObjectException("AccessException in restrictQuery", e);		
                }
	
                query = DODS.getDatabaseManager().createQuery();

		// The readSkip rows passed over first and one row more than the limit are requested
		// only when there is no user and no de-duplication. The extra row shows whether the limit was exceeded without reading the
		// whole table. With a user or unique set, rows can still be dropped in Java, so no row cap
		// is put on the SQL.
		if(user == null && databaseLimit != 0 && !unique)
                    setMaxRows(readSkip + databaseLimit + 1);

                query.query(this);		
		
		// filtered counts rows passed over to honour readSkip. Only rows that would have been kept
		// count, so readSkip skips visible results, not raw rows. Example: readSkip 2, rows A
		// (denied), B, C, D gives result [D].
		int filtered = 0;
		AttributeBinaryValueDO DO = null;
		vc = new Vector();
                boolean more = false;

		if(!unique)
                {
		    // more keeps the result of the last next() call, so after the loop it tells whether
		    // rows were still left when the limit stopped reading.
		    while(more = resultSet.next())
                    {
                        // The limit is checked before the row is used, so vc never holds more than
                        // databaseLimit entries. A limit of 0 means no limit.
                        if(databaseLimit != 0 && vc.size() >= databaseLimit)
                            break;

                        if(user != null)
                        {
                            DO = AttributeBinaryValueDO.createExisting(resultSet);
                            try
                            {
                                // A unique-instance lookup checks get access on the single object,
                                // while a normal query checks query-find access. Rows failing the
                                // check are dropped silently, not reported.
                                if(! uniqueInstance)
                                {
                                    if(DO.hasQueryFindAccess(user))
                                    {                                 
                                        if(filtered >= readSkip)
                                            vc.addElement(DO);
                                        else
                                            filtered++;
                                    }
                                }
                                else
                                {
                                    if(DO.hasDOGetAccess(user))
                                    {                      
                                        if(filtered >= readSkip)
                                            vc.addElement(DO);
                                        else
                                            filtered++;
                                    }
                                }                          
                            }
                            catch (AccessException e)
                            {
                                throw new DataObjectException("AccessException in runQuery()", e);				   
                            }          
                        }
                        else
			{
                            if(filtered >= readSkip)
                                vc.addElement(AttributeBinaryValueDO.createExisting(resultSet));
                            else
                                filtered++;
			}
                    }
                }
                else
                {
                    // Sized from databaseLimit only as a capacity hint. When the limit is 0 the
                    // set starts small and still grows as needed.
                    HashSet handles = new HashSet(databaseLimit * 2);
                    while((more = resultSet.next()))
                    {
                        if(databaseLimit != 0 && handles.size() >= databaseLimit)
                            break;

                        DO = AttributeBinaryValueDO.createExisting(resultSet);
                        if(user != null)
                        {
                            try
                            {
                                if(! uniqueInstance)
                                {
                                    if(DO.hasQueryFindAccess(user))
                                    {
                                        if(filtered >= readSkip)
                                        {
                                            // A repeat of a kept handle while no longer skipping
                                            // still increases filtered. This has no effect on the
                                            // result because filtered is only compared against
                                            // readSkip.
                                            if(!handles.contains(DO.getHandle()))
                                            {
                                                vc.addElement(DO);
                                                handles.add(DO.getHandle());
                                            }
                                            else
                                                filtered++;
                                        }
                                        else
                                        if(!handles.contains(DO.getHandle()))
                                            filtered++;
                                    }
                                }
                                else
                                {
                                    if(DO.hasDOGetAccess(user))
                                    {
                                        if(filtered >= readSkip)
                                        {
                                            if(!handles.contains(DO.getHandle()))
                                            {
                                                vc.addElement(DO);
                                                handles.add(DO.getHandle());
                                            }
                                            else
                                                filtered++;
                                        }
                                        else
                                        if(!handles.contains(DO.getHandle()))
                                            filtered++;
                                    }
                                }
                            }
                            catch (AccessException e)
                            {
                                throw new DataObjectException("AccessException in runQuery()", e);				   
                            }
                        }
                        else
                        {
                            if(filtered >= readSkip)
                            {
                                if(!handles.contains(DO.getHandle()))
                                {
                                    vc.addElement(DO);
                                    handles.add(DO.getHandle());
                                }
                                else
                                    filtered++;
                            }
                            else
                            if(!handles.contains(DO.getHandle()))
                                filtered++;
                        }
                   }
                }

                // Flags the limit as exceeded only when exactly databaseLimit rows were kept and
                // next() still returned true. With the extra row from setMaxRows that means at
                // least one more row matched. Example: limit 10, 11 rows fetched, gives 10 kept
                // and the flag set.
                if(vc.size() == databaseLimit && more)
                {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
            }
            else
            {
		// Cached path: readSkip is applied directly to the cached list. A skip at or past its size
		// gives an empty result, not an error.
		if(readSkip < cacheHits.size())
                    vc = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
		else
		    vc = new Vector();
            }
	
            // Checked after filtering and skipping, so only rows the user may see count toward the
            // uniqueness rule. An empty result is allowed.
            if(vc.size() > 1 && uniqueInstance)
                throw new NonUniqueQueryException("Too many rows returned from database");
	
	    DOs= new AttributeBinaryValueDO[vc.size()];
            for(i = 0; i < vc.size(); i++)
                DOs[i] = (AttributeBinaryValueDO)vc.elementAt(i);
            arrayIndex = 0;
        }
        catch (SQLException ex)
        {
           // Maps driver SQL states to more specific messages. Anything unmatched, or a missing
           // state, still becomes a DataObjectException with the cause attached.
           if(null == ex.getSQLState())
                throw new DataObjectException("Unknown SQLException", ex);
            if(ex.getSQLState().startsWith("02") && ex.getErrorCode() == 100)
                throw new DataObjectException("Update or delete DO is out of synch", ex);
            if(ex.getSQLState().equals("S1000") && ex.getErrorCode() == -268)
                throw new DataObjectException("Integrity constraint violation", ex);
            throw new DataObjectException("Data Object Error",ex);
        }
        catch (ObjectIdException e)
        {
            throw new DataObjectException("Object ID Error", e);
        }
        catch (DatabaseManagerException e)
        {
            throw new DataObjectException("Database connection Error", e);
        }
        finally
        {
            // The query is released on every exit path, including access and SQL errors.
            if(null != query) query.release();
        }
    }

    /**
     * Any row cap goes to the SQL, so cached results can no longer be used.
     */
    public void setMaxRows(int count) throws DataObjectException, NonUniqueQueryException
    {
        hitDb = true;
        builder.setMaxRows(count);
    }

    public AttributeBinaryValueDO[] getDOArray() throws DataObjectException, NonUniqueQueryException
    {
        if(needToRun) runQuery();
        return DOs;
    }

    /**
     * Returns the results one at a time after running the query on first use. Returns null once
     * the array is used up.
     */
    public AttributeBinaryValueDO getNextDO() throws DataObjectException, NonUniqueQueryException
    {
        if(needToRun) runQuery();
        if (null == DOs)
            return null;
        if (arrayIndex < DOs.length)
            return DOs[arrayIndex++];
        else
            return null;
    }

    /**
     * A null key adds no condition. Otherwise the query is marked as a single-object lookup, and
     * cached objects with another or no key are dropped. The loop index steps back after each
     * removal so the next element is not skipped.
     */
    public void setQueryOId(ObjectId pk)
    {
        if(null == pk) return;
        requireUniqueInstance();
        for(int i = 0; i < cacheHits.size(); i++)
        {
            AttributeBinaryValueDO o = (AttributeBinaryValueDO)cacheHits.elementAt(i);
            if(null != o)
            {
                boolean match = true;
                ObjectId primaryKey = o.getOId();
                if(null == primaryKey || !primaryKey.equals(pk))
                {
                        match = false;
                	cacheHits.removeElementAt(i--);
                }
            }
        }
	builder.addWhere(AttributeBinaryValueDO.PrimaryKey,pk.toBigDecimal(), "=");
    }
    public void setQueryHandle(String handle)  throws ObjectIdException
    {
        setQueryOId(new ObjectId(handle));
    }

    public void requireUniqueInstance()
    {
        uniqueInstance = true;
    }
	
    /**
     * Clears conditions, results and the unique-instance mark, and makes the next read run again.
     * user, unique, readSkip, databaseLimit and hitDb keep their values.
     */
    public void reset()
    {
        cacheHits = new Vector();
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        builder.reset();
    }

    private boolean exactFlag(boolean exact)
    {
        return exact;
    }

    public ResultSet executeQuery(DBConnection dbConn) throws SQLException
    {
        resultSet = builder.executeQuery(dbConn);
        return resultSet;
    }

    /**
     * Rows are turned into objects inside runQuery, so the generic row-by-row call always throws.
     */
    public Object next(ResultSet rs) throws SQLException, ObjectIdException
    {
        throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
    }

    public String convertUserSearchValue(String value)
    {
        return builder.convertUserSearchValue(value);
    }

    public boolean containsWildcards(String value)
    {
        return builder.containsWildcards(value);
    }

    /**
     * A plain SQL count is used only when nothing has run yet and there is neither a limit nor a
     * user. Limits and per-row access checks change the number of visible rows, so in those cases
     * the full query is run and its array length returned.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
    {
        int count = 0;
        if(needToRun && databaseLimit == 0 && user == null)
	{
            count = selectCount();
	}
        else
        {
            if(needToRun) runQuery();
            count = DOs.length;
	}
        return count;
    }

    /**
     * Swaps the select clause for count(*) and puts the original back afterwards. The result set
     * is cleared so it is not reused by a later run.
     */
    public int selectCount() throws SQLException, DatabaseManagerException
    {
        int count = 0;
        String clause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery query  = DODS.getDatabaseManager().createQuery();
        try {
            query.query(this);
            resultSet.next();
            count = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            query.release();
            builder.close();
            resultSet = null;
            builder.setSelectClause(clause);
        }
        return count;
    }
	
	
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String operator) throws DataObjectException, QueryException
    {
        // The x and U operators always send the query to the database. Any other operator also
        // narrows the cached objects in memory with the same comparison, but only while the cache
        // is still in use.
        if(operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
        hitDb = true;
        else
        for(int i = 0; i < cacheHits.size() && !hitDb; i++)
        {
            AttributeBinaryValueDO o = (AttributeBinaryValueDO)cacheHits.elementAt(i);
            if(null != o)
            {
                boolean match = true;
                AttributeDefinitionDO myValue = null;
                if(!QueryBuilder.compare(o.getATTRIBUTEDEFINITIONOID(), value, operator))
                        cacheHits.removeElementAt(i--);
            }
        }
        // The condition is always added to the SQL, even when the cache could answer, so a later
        // database run applies it too.
        builder.addWhere(AttributeBinaryValueDO.ATTRIBUTEDEFINITIONOID ,value, operator);
    }
    /**
     * exact true compares with "=", false uses the "%x%" operator.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean exact) throws DataObjectException, QueryException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        setQueryATTRIBUTEDEFINITIONOID(value, operator);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value) throws DataObjectException, QueryException
    {
        setQueryATTRIBUTEDEFINITIONOID(value, true);
    }


    /**
     * Ordering cannot be applied to cached objects, so the database must be used. The overload
     * without a direction does not set hitDb.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID(boolean ascending)
    {
        hitDb = true;
        String direction = "ASC";
        if (!ascending )
            direction = "DESC";
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", direction);        
    }

    public void addOrderByATTRIBUTEDEFINITIONOID()
    {
        String direction = "ASC";
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", direction);        
    }


    /**
     * The user's attribute access is checked before the condition is added. A refusal throws, and
     * the query is left unchanged.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, operator, user);
        setQueryATTRIBUTEDEFINITIONOID(value, operator);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, "=", user);
        setQueryATTRIBUTEDEFINITIONOID(value);
    }


    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String operator, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, operator, user);
        setQueryATTRIBUTEDEFINITIONOID(value, operator);
    }

    /**
     * Same operator choice as the setter, so the access check covers the comparison that would
     * actually be used.
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, boolean exact, User user) throws AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,operator);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, String operator, User user) throws AccessException
    {
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,operator);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User user) throws AccessException
    {
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, "=", user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,"=");
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, boolean exact, User user) throws AccessEvalException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", value, operator);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, String operator, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", value, operator);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", value, "=");
    }
	
	
    /**
     * Same cache and SQL handling as the other setQuery methods, applied to the byte array column.
     */
    public void setQueryBINARYVALUE(byte[] value, String operator) throws DataObjectException, QueryException
    {
        if(operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
        hitDb = true;
        else
        for(int i = 0; i < cacheHits.size() && !hitDb; i++)
        {
            AttributeBinaryValueDO o = (AttributeBinaryValueDO)cacheHits.elementAt(i);
            if(null != o)
            {
                boolean match = true;
                byte[] myValue = null;
                if(!QueryBuilder.compare(o.getBINARYVALUE(), value, operator))
                        cacheHits.removeElementAt(i--);
            }
        }
        builder.addWhere(AttributeBinaryValueDO.BINARYVALUE ,value, operator);
    }
    public void setQueryBINARYVALUE(byte[] value, boolean exact) throws DataObjectException, QueryException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        setQueryBINARYVALUE(value, operator);
    }

    public void setQueryBINARYVALUE(byte[] value) throws DataObjectException, QueryException
    {
        setQueryBINARYVALUE(value, true);
    }


    /**
     * Ordering forces a database run. The overload without a direction leaves hitDb unchanged.
     */
    public void addOrderByBINARYVALUE(boolean ascending)
    {
                hitDb = true;
        String direction = "ASC";
        if (!ascending )
            direction = "DESC";
        builder.addOrderByColumn("BINARYVALUE", direction);        
    }

    public void addOrderByBINARYVALUE()
    {
                String direction = "ASC";
        builder.addOrderByColumn("BINARYVALUE", direction);        
    }


    public void setQueryBINARYVALUE(byte[] value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        assertQueryAttrBINARYVALUEAccess(value, operator, user);
        setQueryBINARYVALUE(value, operator);
    }

    public void setQueryBINARYVALUE(byte[] value, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrBINARYVALUEAccess(value, "=", user);
        setQueryBINARYVALUE(value);
    }


    public void setQueryBINARYVALUE(byte[] value, String operator, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrBINARYVALUEAccess(value, operator, user);
        setQueryBINARYVALUE(value, operator);
    }

    public void assertQueryAttrBINARYVALUEAccess(byte[] value, boolean exact, User user) throws AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        if(!hasQueryAttrBINARYVALUEAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","BINARYVALUE",null,null,null,operator);
    }

    public void assertQueryAttrBINARYVALUEAccess(byte[] value, String operator, User user) throws AccessException
    {
        if(!hasQueryAttrBINARYVALUEAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","BINARYVALUE",null,null,null,operator);
    }

    public void assertQueryAttrBINARYVALUEAccess(byte[] value, User user) throws AccessException
    {
        if(!hasQueryAttrBINARYVALUEAccess(value, "=", user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","BINARYVALUE",null,null,null,"=");
    }

    public boolean hasQueryAttrBINARYVALUEAccess(byte[] value, boolean exact, User user) throws AccessEvalException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", value, operator);
    }

    public boolean hasQueryAttrBINARYVALUEAccess(byte[] value, String operator, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", value, operator);
    }

    public boolean hasQueryAttrBINARYVALUEAccess(byte[] value, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", value, "=");
    }
	
	
    /**
     * Same cache and SQL handling as the other setQuery methods, applied to the GENERICOBJECTOID
     * column.
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String operator) throws DataObjectException, QueryException
    {
        if(operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
        hitDb = true;
        else
        for(int i = 0; i < cacheHits.size() && !hitDb; i++)
        {
            AttributeBinaryValueDO o = (AttributeBinaryValueDO)cacheHits.elementAt(i);
            if(null != o)
            {
                boolean match = true;
                GenericObjectDO myValue = null;
                if(!QueryBuilder.compare(o.getGENERICOBJECTOID(), value, operator))
                        cacheHits.removeElementAt(i--);
            }
        }
        builder.addWhere(AttributeBinaryValueDO.GENERICOBJECTOID ,value, operator);
    }
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean exact) throws DataObjectException, QueryException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        setQueryGENERICOBJECTOID(value, operator);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO value) throws DataObjectException, QueryException
    {
        setQueryGENERICOBJECTOID(value, true);
    }


    /**
     * Ordering forces a database run. The overload without a direction leaves hitDb unchanged.
     */
    public void addOrderByGENERICOBJECTOID(boolean ascending)
    {
        hitDb = true;
        String direction = "ASC";
        if (!ascending )
            direction = "DESC";
        builder.addOrderByColumn("GENERICOBJECTOID", direction);        
    }

    public void addOrderByGENERICOBJECTOID()
    {
        String direction = "ASC";
        builder.addOrderByColumn("GENERICOBJECTOID", direction);        
    }


    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        assertQueryAttrGENERICOBJECTOIDAccess(value, operator, user);
        setQueryGENERICOBJECTOID(value, operator);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO value, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrGENERICOBJECTOIDAccess(value, "=", user);
        setQueryGENERICOBJECTOID(value);
    }


    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String operator, User user) throws DataObjectException, QueryException, AccessException
    {
        assertQueryAttrGENERICOBJECTOIDAccess(value, operator, user);
        setQueryGENERICOBJECTOID(value, operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, boolean exact, User user) throws AccessException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        if(!hasQueryAttrGENERICOBJECTOIDAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","GENERICOBJECTOID",null,null,null,operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, String operator, User user) throws AccessException
    {
        if(!hasQueryAttrGENERICOBJECTOIDAccess(value, operator, user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","GENERICOBJECTOID",null,null,null,operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User user) throws AccessException
    {
        if(!hasQueryAttrGENERICOBJECTOIDAccess(value, "=", user))
            throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeBinaryValueDO","GENERICOBJECTOID",null,null,null,"=");
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, boolean exact, User user) throws AccessEvalException
    {
        String operator = "=";
        if(!exact) operator = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", value, operator);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, String operator, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", value, operator);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User user) throws AccessEvalException
    {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO", "org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", value, "=");
    }
	
    /**
     * The caller may change the builder directly, so the cache can no longer be trusted to match
     * the conditions.
     */
    public QueryBuilder getQueryBuilder()
    {
        hitDatabase();
        return builder;
    }
    
	/**
	 * OR and grouping cannot be replayed on the cache, so each of these forces a database run.
	 */
	public void or()
	{
		hitDb = true;
	    builder.addWhereOr();
	}
	
	public void openParen()
	{
		hitDb = true;
	    builder.addWhereOpenParen();
	}
	
	public void closeParen()
	{
		hitDb = true;
	    builder.addWhereCloseParen();
	}	
}
