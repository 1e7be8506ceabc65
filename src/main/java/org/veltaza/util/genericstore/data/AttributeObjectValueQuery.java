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

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

public class AttributeObjectValueQuery implements Query
{
    private QueryBuilder builder;
    private ResultSet resultSet = null;
    private boolean uniqueInstance = false;
    private AttributeObjectValueDO[] DOs = null;
    private int arrayIndex = -1;
    private boolean needToRun = true;
    /**
     * These are candidate results that the setQuery methods prune. They are used only while hitDb
     * is false.
     */
    private Vector cacheHits = null;
    private User user = null;
    private boolean partialCache = false;
    private boolean hitDb = true;
    private boolean unique = false;
    /**
     * readSkip is the number of accepted rows dropped from the front of the result. A
     * databaseLimit of 0 means no limit.
     */
    private int readSkip = 0;
    private int databaseLimit = 0;
    /**
     * This is set only when more rows matched than databaseLimit allowed. Only the current query
     * run sets it, and reset does not clear it.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Create query without user
     * Run in super user mode.
     * 
     */
    public AttributeObjectValueQuery(){
        builder = new QueryBuilder("ATTRIBUTEOBJECTVALUE","ATTRIBUTEOBJECTVALUE.*");
        try{
            // A failure to set the vendor is only printed, and construction continues with the
            // builder's default.
            builder.setDatabaseVendor("MSQL");
        }
        catch(Exception e){
            System.out.println("Database vendor error");
        }
        // LIKE matching uses % and _ as the SQL wildcards, with § escaping them through an ESCAPE
        // clause.
        builder.setStringMatchDetails("LIKE","%","_","§","§","ESCAPE '§'");
        // User search strings use * and ? as wildcards, which the builder turns into % and _. A
        // wildcard is not appended and the string is not trimmed.
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();
    }

    /**
     * Create query with user access check.
     * 
     */
    public AttributeObjectValueQuery(User user) throws AccessException{
        // The access check runs first, so a user without query access gets an AccessException and
        // no query object is built.
        assertQueryAccess(user);
        builder = new QueryBuilder("ATTRIBUTEOBJECTVALUE","ATTRIBUTEOBJECTVALUE.*");
        try{
            builder.setDatabaseVendor("MSQL");
        }
        catch(Exception e){
            System.out.println("Database vendor error");
        }
        // This matches the string settings of the no-user constructor, so both kinds of query
        // treat search strings the same way.
        builder.setStringMatchDetails("LIKE","%","_","§","§","ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // A non-null user makes runQuery restrict the query and check access on every row.
        this.user = user;
        hitDb = true;
        reset();
    }

    /**
     * A null user fails with a NullPointerException in hasQueryAccess rather than being treated as
     * super user.
     */
    public static void assertQueryAccess(User  user) throws AccessException {
        if (!hasQueryAccess(user)) throw new AccessRightException("No access !", user,"Query", null, "AttributeObjectValueQuery",null,null,null,null,null);
    }

    public static boolean hasQueryAccess(User user) throws AccessEvalException {
        return (user.hasQueryAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO"));
    }

    public User getUser() {
        return user;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public boolean getUnique() {
        return unique;
    }

    public void setReadSkip(int readSkip) {
        this.readSkip = readSkip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    public void setDatabaseLimit(int databaseLimit) {
        this.databaseLimit = databaseLimit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }
   
    public void hitDatabase() {
        hitDb = true;
    }

    public void setUserStringWildcard(String wildcard) {
        builder.setUserStringWildcard(wildcard);
    }

    public void setUserStringSingleWildcard(String wildcard) {
        builder.setUserStringSingleWildcard(wildcard);
    }

    public void setUserStringSingleWildcardEscape(String escape) {
        builder.setUserStringSingleWildcardEscape(escape);
    }

    public void setUserStringWildcardEscape(String escape) {
        builder.setUserStringWildcardEscape(escape);
    }

    public void setUserStringAppendWildcard(boolean append) {
        builder.setUserStringAppendWildcard(append);
    }

    public void setUserStringTrim(boolean trim) {
        builder.setUserStringTrim(trim);
    }
 
    public String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }
 
    private void runQuery()
    throws DataObjectException, NonUniqueQueryException{
        DBQuery query = null;
        // needToRun is cleared before any work, so a failure below is not retried automatically by
        // getDOArray or getNextDO. Call reset to run the query again.
        needToRun = false;
        databaseLimitExceeded = false;
        arrayIndex = -1;
        try{
            Vector vector;
            
            // A partial cache that has been pruned to nothing cannot answer the query, so the
            // database is used instead.
            if(partialCache && 0 == cacheHits.size()){
                hitDb = true;
            }
            if(hitDb){
                // 1 - Restrict query (user != null)
                try {
                    if(user != null)
                        user.restrictQuery(this);
                } catch (AccessEvalException ex) {
                    throw new DataObjectException("AccessException in restrictQuery",ex);
                }
                query = DODS.getDatabaseManager().createQuery();
                if (user==null && databaseLimit != 0 && unique==false) {
                    // The skipped rows and one row beyond the limit are fetched so the limit check in
                    // the loop can detect an overflow. For example, readSkip 2 and databaseLimit 10
                    // ask for 13 rows. This is
                    // only done without a user and without de-duplication, because those paths may
                    // discard rows after reading them.
                    this.setMaxRows(readSkip + databaseLimit + 1);
                }
                query.query(this);
                vector = new Vector();
                boolean moreRows = false;
                int rowCount = 0;
                // 2 - Create object and check access (user != null) if not unique 
                if(unique == false) {
                    // The assignment inside the condition keeps whether a row was still waiting
                    // when the loop broke on the limit. Line 324 reads it to tell "exactly
                    // databaseLimit rows" apart from "more than databaseLimit rows".
                    while(moreRows = resultSet.next()) {
                        if (databaseLimit != 0 && vector.size() >= databaseLimit) {
                            break;
                        }
                        AttributeObjectValueDO aovdo;
                        if(user != null){
                            aovdo = AttributeObjectValueDO.createExisting(resultSet);
                            try {
                                if(uniqueInstance){
                                    if(aovdo.hasDOGetAccess(user)){
                                        // rowCount counts only rows that passed the access check
                                        // and were dropped for readSkip. It stops growing once
                                        // readSkip is reached. With readSkip 2, the first two
                                        // accessible rows are dropped and every later accessible
                                        // row is kept.
                                        if (rowCount >= readSkip) {
                                            vector.addElement(aovdo);
                                        }
                                        else {
                                            rowCount++;
                                        }
                                    }
                                }
                                else{
                                    if(aovdo.hasQueryFindAccess(user)){
                                        if (rowCount >= readSkip) {
                                            vector.addElement(aovdo);
                                        }
                                        else {
                                            rowCount++;
                                        }
                                    }
                                }
                            } catch (AccessException ex) {
                                throw new DataObjectException("AccessException in runQuery()",ex);
                            }
                        }
                        else {
                            if (rowCount >= readSkip) {
                                vector.addElement(AttributeObjectValueDO.createExisting(resultSet));
                            }
                            else {
                                rowCount++;
                            }
                        }
                    }
                }
                // 2 - Create object and check access (user != null) if unique
                else {
                    // Rows are de-duplicated by handle, so the limit in the loop counts distinct
                    // handles rather than rows read. The initial capacity is only a sizing hint,
                    // and a limit of 0 gives a valid empty set.
                    HashSet hset = new HashSet(databaseLimit*2);
                    while(moreRows = resultSet.next()) {
                        if (databaseLimit != 0 && hset.size() >= databaseLimit) {
                            break;
                        }
                        // Here the DO is built before the access check, so every row read is
                        // turned into an object even if it is later rejected.
                        AttributeObjectValueDO aovdo = AttributeObjectValueDO.createExisting(resultSet);
                        if(user != null){
                            try {
                                if(uniqueInstance){
                                    if(aovdo.hasDOGetAccess(user)){
                                        if (rowCount >= readSkip) {
                                            // A handle already in the set is neither added again
                                            // nor counted toward the limit. A skipped row counts
                                            // toward readSkip only if its handle has not been
                                            // seen.
                                            if (!hset.contains(aovdo.getHandle())) {
                                                vector.addElement(aovdo);
                                                hset.add(aovdo.getHandle());
                                            }
                                            else {
                                                rowCount++;
                                            }
                                        }
                                        else {
                                            if (!hset.contains(aovdo.getHandle())) {
                                                rowCount++;
                                            }
                                        }
                                    }
                                }
                                else{
                                    if(aovdo.hasQueryFindAccess(user)){
                                        if (rowCount >= readSkip) {
                                            if (!hset.contains(aovdo.getHandle())) {
                                                vector.addElement(aovdo);
                                                hset.add(aovdo.getHandle());
                                            }
                                            else {
                                                rowCount++;
                                            }
                                        }
                                        else {
                                            if (!hset.contains(aovdo.getHandle())) {
                                                rowCount++;
                                            }
                                        }
                                    }
                                }
                            } catch (AccessException ex) {
                                throw new DataObjectException("AccessException in runQuery()",ex);
                            }
                        }
                        else {
                            if (rowCount >= readSkip) {
                                if (!hset.contains(aovdo.getHandle())) {
                                    vector.addElement(aovdo);
                                    hset.add(aovdo.getHandle());
                                }
                                else {
                                    rowCount++;
                                }
                            }
                            else {
                                if (!hset.contains(aovdo.getHandle())) {
                                    rowCount++;
                                }
                            }
                        }
                    }

                }
                // With databaseLimit 10 and 11 matching rows, ten are kept, the eleventh next()
                // returns true and the loop breaks, so the flag is set. With exactly 10 rows the
                // last next() returns false and the flag stays false.
                if(vector.size() == databaseLimit && moreRows == true) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
            }
            else {
                // The cached path applies readSkip by position. With 5 cached hits and readSkip 2,
                // the last three hits are returned, and a readSkip of 5 or more returns an empty
                // array.
                int skip = readSkip;
                if(skip < cacheHits.size()){
                    vector = new Vector(cacheHits.subList(skip,cacheHits.size()));
                }
                else{
                    vector = new Vector();
                }
            }
            // 3 - If vector.size > 1 and uniqueInstance - to many rows returned
            if(vector.size() > 1 && uniqueInstance == true){
                throw new NonUniqueQueryException("Too many rows returned from database");
            }
            // 4 - Convert vector to array
            DOs = new AttributeObjectValueDO[vector.size()];
            for(int i = 0; i < vector.size(); i++){
                DOs[i] = (AttributeObjectValueDO)vector.elementAt(i);
            }
            // The cursor is set to the first element only after DOs is fully built.
            arrayIndex = 0;
        }catch(SQLException se){
            // A SQLException without a SQL state cannot be matched against the pairs below, so it
            // is wrapped as unknown.
            if (null == se.getSQLState()) {
                throw new DataObjectException("Unknown SQLException",se);
            }
            // Specific SQL state and error code pairs are mapped to their own messages. Every
            // other SQLException becomes a generic data object error.
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete DO is out of synch",se);
            }
            if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268) {
               throw new DataObjectException("Integrity constraint violation",se);
            }
            throw new DataObjectException("Data Object Error",se);
        }catch(ObjectIdException oide){
            throw new DataObjectException("Object ID Error",oide);
        }catch(DatabaseManagerException dme){
            throw new DataObjectException("Database connection Error",dme);
        }
        finally{
            // The query is released on every exit path, including the exceptions thrown above. It
            // is null only if the failure happened before it was created.
            if(null != query){
                query.release();
            }
        }
    }

    /**
     * Limit the number of rows read from the database
     */
    public void setMaxRows(int rows)
    throws DataObjectException, NonUniqueQueryException{
        // Setting a row limit forces a database query, because the cached hits are not limited.
        hitDb = true;
        builder.setMaxRows(rows);
    }

    /**
     * Get and array of DO's from databse
     * @return AttributeObjectValueDO[]
     */ 
    public AttributeObjectValueDO[] getDOArray()
    throws DataObjectException, NonUniqueQueryException{
        if(needToRun){
            runQuery();
        }
        return DOs;
    }

    /**
     * Walk on DO at a time
     * @return AttributeObjectValueDO
     */ 
    public AttributeObjectValueDO getNextDO()
    throws DataObjectException, NonUniqueQueryException{
        if(needToRun){
            runQuery();
        }
        if(null == DOs){
            return null;
        }
        // After the last element, and when there is no result array, this returns null instead of
        // throwing.
        if(arrayIndex < DOs.length){
            return DOs[arrayIndex++];
        }
        else{
            return null;
        }
    }

    /**
     * Set the primary key
     */
    public void setQueryOId(ObjectId oid){
        // A null id adds no criterion and does not require a unique instance.
        if(null == oid){
            return;
        }
        // A primary-key lookup can match at most one row, so more than one accessible row is
        // reported as an error.
        requireUniqueInstance();

        // Cached hits with a different or missing OId are dropped. Null entries are left in place.
        // Decrementing i after a removal re-checks the shifted element.
        for(int i = 0; i < cacheHits.size(); i++){
            AttributeObjectValueDO aovdo = (AttributeObjectValueDO)cacheHits.elementAt(i);
            if(null != aovdo){
                ObjectId childOid = aovdo.getOId();
                if(null == childOid || false == childOid.equals(oid)){
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        // The primary key is compared as a BigDecimal taken from the ObjectId.
        builder.addWhere(AttributeObjectValueDO.PrimaryKey,oid.toBigDecimal(),"=");
    }

    /**
     * Set the primary key
     */
    public void setQueryHandle(String handle)
    throws ObjectIdException{
        // Building the ObjectId from the handle string may throw ObjectIdException before any
        // criterion is added.
        setQueryOId(new ObjectId(handle));
    }

    /**
     * Specify that the query must return at most one result
     */
    public void requireUniqueInstance(){
        uniqueInstance = true;
    }

    /**
     * Restore the query to an unexecuted state
     */
    public void reset(){
        // reset clears the cache, the results and the unique-instance flag. The user, readSkip,
        // databaseLimit, unique, hitDb and databaseLimitExceeded keep their values.
        cacheHits = new Vector();
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        builder.reset();
    }

    private boolean exactFlag(boolean exact){
        return exact;
    }

    /**
     * Execute the query using an existing database connection (part of Query interface).
     * This is used internally by DODS.
     */
    public ResultSet executeQuery(DBConnection connection)
    throws SQLException{
        // The result set is kept in a field because runQuery and selectCount read it after
        // query.query(this) returns.
        resultSet = builder.executeQuery(connection);
        return resultSet;
    }

    /**
     * This method will always thrown an ObjectIdException.  It is here to fufill the requirements of
     * the Query interface.
     */
    public Object next(ResultSet resultSet)
    throws SQLException, ObjectIdException{
        // Results are read through getDOArray or getNextDO, so the interface's per-row next is
        // refused.
        throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
    }

    /**
     * Convert a user search value using the builder's wildcard settings.
     */
    public String convertUserSearchValue(String val) {
        return builder.convertUserSearchValue(val);
    }

    public boolean containsWildcards( String val ) {
        return builder.containsWildcards( val );
    }

    public int getCount()
    throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException 
    {
        int count=0;
        if(needToRun){
            // Without a database limit and without a user, the count comes from SELECT count(*),
            // so no objects are loaded. That count includes neither readSkip nor per-object access
            // checks.
            if ((databaseLimit==0) && (user==null)) {
                count = selectCount();
            } else {
                // Otherwise the full query is run, so the count reflects access filtering,
                // readSkip, de-duplication and the limit. This run also fills DOs for later
                // getDOArray and getNextDO calls.
                runQuery();
                count = DOs.length;
            }
        } else {
            count = DOs.length;
        }
        return count;
    }

    public int selectCount()
    throws SQLException, DatabaseManagerException 
    {
        int count = 0;
        String tempSelectClause = builder.getSelectClause();
        // The select clause is swapped for a count and restored at the end. The query's result is
        // read through the resultSet field that executeQuery fills in.
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery query =  DODS.getDatabaseManager().createQuery();
        try {
            query.query(this);
            // count(*) always yields exactly one row, so a single next() is enough.
            resultSet.next();
            count = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            query.release();
            builder.close(); 
            resultSet=null;
            builder.setSelectClause(tempSelectClause);
        }
        return count;
    }

    // Interface to a attribute based on data object

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value and comparison operator */
    public void setQueryATTRIBUTEDEFINITIONOID( AttributeDefinitionDO obj, String op)
    throws DataObjectException, QueryException {
        // These operators cannot be evaluated against cached hits, so the database must be
        // queried.
        if(op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")){
            hitDb = true;
        }
        else{
            // The cache is only pruned while it may still answer the query. Each criterion removes
            // the hits that fail it, so the cached result behaves as an AND of all criteria.
            // Decrementing i after a removal re-checks the element that moved into that slot.
            for(int i = 0; i < cacheHits.size() && hitDb == false; i++){
                AttributeObjectValueDO aovdo = (AttributeObjectValueDO)cacheHits.elementAt(i);
                if(null != aovdo){
                   boolean match = QueryBuilder.compare(aovdo.getATTRIBUTEDEFINITIONOID(),obj,op);
                   if(match == false){
                       cacheHits.removeElementAt(i--);
                   }
                }
            }
        }
        // The WHERE criterion is always added, even when cached hits were pruned, so a later
        // database run sees the same conditions.
        builder.addWhere(AttributeObjectValueDO.ATTRIBUTEDEFINITIONOID,obj,op);
    }

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value and wildcard flag */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if(exactFlag(exact) == false){
            // Non-exact matching uses the "%x%" operator, which the builder applies as a contains
            // match.
            op = "%x%";
        }
        setQueryATTRIBUTEDEFINITIONOID(obj,op);
    }

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj)
    throws DataObjectException, QueryException {
        setQueryATTRIBUTEDEFINITIONOID(obj,true);
    }

    /* Add sort order by property ATTRIBUTEDEFINITIONOID */
    public void addOrderByATTRIBUTEDEFINITIONOID( boolean ascending ) {
        // Sorting requires the database, because cached hits are not ordered. The no-argument
        // variant below does not set this flag.
        hitDb = true;
        builder.addOrderByColumn( "ATTRIBUTEDEFINITIONOID", (ascending) ? "ASC" : "DESC" );
    }

    /* Add sort order by property ATTRIBUTEDEFINITIONOID, ascending */
    public void addOrderByATTRIBUTEDEFINITIONOID() {
        builder.addOrderByColumn( "ATTRIBUTEDEFINITIONOID", "ASC" );
    }

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value and wildcard  flag and user*/
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(exactFlag(exact) == false){
            op = "%x%";
        }
        // Access is checked with the same operator that will be used, before any criterion is
        // added. A refusal leaves the query unchanged.
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj,op,user);
        setQueryATTRIBUTEDEFINITIONOID(obj,op);
    }

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value and user*/
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj,"=",user);
        setQueryATTRIBUTEDEFINITIONOID(obj);
    }

    /* Set query criteria for the field ATTRIBUTEDEFINITIONOID with given value, operator and user*/
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj, String op ,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj,op,user);
        setQueryATTRIBUTEDEFINITIONOID(obj,op);
    }

    /* Assert access right for query attribute access on property ATTRIBUTEDEFINITIONOID for the given user */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, boolean exactQuery, User user)
    throws AccessException {
        // The boolean form maps true to "=" and false to "%x%" before the operator-based check.
        if(exactQuery) {
            if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "=");
        }
        else {
            if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj, "%x%", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "%x%");
        }
    }

    /* Assert access right for query attribute access on property ATTRIBUTEDEFINITIONOID for the given user and operator*/
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, String op, User user)
    throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj, op, user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null,op);
    }

    /* Assert access right for query attribute access on property ATTRIBUTEDEFINITIONOID for the given user */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, User user)
    throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "=");
    }

    /* Return true if given user has query attribute access to  property ATTRIBUTEDEFINITIONOID with exact rigth */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, boolean exactQuery, User user)
    throws AccessEvalException {
        String op = "=";
        if(exactQuery == false) {
            op = "%x%";
        }
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", obj, op);
    }

    /* Return true if given user has query attribute access to  property ATTRIBUTEDEFINITIONOID with operator*/
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, String op, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", obj, op);
    }

    /* Return true if given user has query attribute access to  property ATTRIBUTEDEFINITIONOID for the given user*/
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO obj, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", obj, "=");
    }
    // Interface to a numeric attribute

    /* Set query criteria for the field OBJECTVALUE with given value and comparison operator */
    public void setQueryOBJECTVALUE( BigDecimal obj, String op)
    throws DataObjectException, QueryException {
        if(op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")){
            hitDb = true;
        }
        else{
            // The cache is only pruned while it may still answer the query. Each criterion removes
            // the hits that fail it. Decrementing i after a removal re-checks the element that
            // moved into that slot.
            for(int i = 0; i < cacheHits.size() && hitDb == false; i++){
                AttributeObjectValueDO aovdo = (AttributeObjectValueDO)cacheHits.elementAt(i);
                if(null != aovdo){
                   boolean match = QueryBuilder.compare(aovdo.getOBJECTVALUE(),obj,op);
                   if(match == false){
                       cacheHits.removeElementAt(i--);
                   }
                }
            }
        }
        builder.addWhere(AttributeObjectValueDO.OBJECTVALUE,obj,op);
    }

    /* Set query criteria for the field OBJECTVALUE with given value and wildcard flag */
    public void setQueryOBJECTVALUE(BigDecimal obj, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if(exactFlag(exact) == false){
            op = "%x%";
        }
        setQueryOBJECTVALUE(obj,op);
    }

    /* Set query criteria for the field OBJECTVALUE with given value */
    public void setQueryOBJECTVALUE(BigDecimal obj)
    throws DataObjectException, QueryException {
        setQueryOBJECTVALUE(obj,true);
    }

    /* Add sort order by property OBJECTVALUE */
    public void addOrderByOBJECTVALUE( boolean ascending ) {
        hitDb = true;
        builder.addOrderByColumn( "OBJECTVALUE", (ascending) ? "ASC" : "DESC" );
    }

    /* Add sort order by property OBJECTVALUE, ascending */
    public void addOrderByOBJECTVALUE() {
        builder.addOrderByColumn( "OBJECTVALUE", "ASC" );
    }

    /* Set query criteria for the field OBJECTVALUE with given value and wildcard  flag and user*/
    public void setQueryOBJECTVALUE(BigDecimal obj, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(exactFlag(exact) == false){
            op = "%x%";
        }
        // Access is checked with the same operator that will be used, before any criterion is
        // added. A refusal leaves the query unchanged.
        assertQueryAttrOBJECTVALUEAccess(obj,op,user);
        setQueryOBJECTVALUE(obj,op);
    }

    /* Set query criteria for the field OBJECTVALUE with given value and user*/
    public void setQueryOBJECTVALUE(BigDecimal obj,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrOBJECTVALUEAccess(obj,"=",user);
        setQueryOBJECTVALUE(obj);
    }

    /* Set query criteria for the field OBJECTVALUE with given value, operator and user*/
    public void setQueryOBJECTVALUE(BigDecimal obj, String op ,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrOBJECTVALUEAccess(obj,op,user);
        setQueryOBJECTVALUE(obj,op);
    }

    /* Assert access right for query attribute access on property OBJECTVALUE for the given user */
    public void assertQueryAttrOBJECTVALUEAccess(BigDecimal obj, boolean exactQuery, User user)
    throws AccessException {
        if(exactQuery) {
            if (!hasQueryAttrOBJECTVALUEAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "OBJECTVALUE", null, null, null, "=");
        }
        else {
            if (!hasQueryAttrOBJECTVALUEAccess(obj, "%x%", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "OBJECTVALUE", null, null, null, "%x%");
        }
    }

    /* Assert access right for query attribute access on property OBJECTVALUE for the given user and operator*/
    public void assertQueryAttrOBJECTVALUEAccess(BigDecimal obj, String op, User user)
    throws AccessException {
        if (!hasQueryAttrOBJECTVALUEAccess(obj, op, user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "OBJECTVALUE", null, null, null,op);
    }

    /* Assert access right for query attribute access on property OBJECTVALUE for the given user */
    public void assertQueryAttrOBJECTVALUEAccess(BigDecimal obj, User user)
    throws AccessException {
        if (!hasQueryAttrOBJECTVALUEAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "OBJECTVALUE", null, null, null, "=");
    }

    /* Return true if given user has query attribute access to  property OBJECTVALUE with exact rigth */
    public boolean hasQueryAttrOBJECTVALUEAccess(BigDecimal obj, boolean exactQuery, User user)
    throws AccessEvalException {
        String op = "=";
        if(exactQuery == false) {
            op = "%x%";
        }
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", obj, op);
    }

    /* Return true if given user has query attribute access to  property OBJECTVALUE with operator*/
    public boolean hasQueryAttrOBJECTVALUEAccess(BigDecimal obj, String op, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", obj, op);
    }

    /* Return true if given user has query attribute access to  property OBJECTVALUE for the given user*/
    public boolean hasQueryAttrOBJECTVALUEAccess(BigDecimal obj, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", obj, "=");
    }
    // Interface to a attribute based on data object

    /* Set query criteria for the field GENERICOBJECTOID with given value and comparison operator */
    public void setQueryGENERICOBJECTOID( GenericObjectDO obj, String op)
    throws DataObjectException, QueryException {
        if(op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")){
            hitDb = true;
        }
        else{
            // The cache is only pruned while it may still answer the query. Each criterion removes
            // the hits that fail it. Decrementing i after a removal re-checks the element that
            // moved into that slot.
            for(int i = 0; i < cacheHits.size() && hitDb == false; i++){
                AttributeObjectValueDO aovdo = (AttributeObjectValueDO)cacheHits.elementAt(i);
                if(null != aovdo){
                   boolean match = QueryBuilder.compare(aovdo.getGENERICOBJECTOID(),obj,op);
                   if(match == false){
                       cacheHits.removeElementAt(i--);
                   }
                }
            }
        }
        builder.addWhere(AttributeObjectValueDO.GENERICOBJECTOID,obj,op);
    }

    /* Set query criteria for the field GENERICOBJECTOID with given value and wildcard flag */
    public void setQueryGENERICOBJECTOID(GenericObjectDO obj, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if(exactFlag(exact) == false){
            op = "%x%";
        }
        setQueryGENERICOBJECTOID(obj,op);
    }

    /* Set query criteria for the field GENERICOBJECTOID with given value */
    public void setQueryGENERICOBJECTOID(GenericObjectDO obj)
    throws DataObjectException, QueryException {
        setQueryGENERICOBJECTOID(obj,true);
    }

    /* Add sort order by property GENERICOBJECTOID */
    public void addOrderByGENERICOBJECTOID( boolean ascending ) {
        hitDb = true;
        builder.addOrderByColumn( "GENERICOBJECTOID", (ascending) ? "ASC" : "DESC" );
    }

    /* Add sort order by property GENERICOBJECTOID, ascending */
    public void addOrderByGENERICOBJECTOID() {
        builder.addOrderByColumn( "GENERICOBJECTOID", "ASC" );
    }

    /* Set query criteria for the field GENERICOBJECTOID with given value and wildcard  flag and user*/
    public void setQueryGENERICOBJECTOID(GenericObjectDO obj, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(exactFlag(exact) == false){
            op = "%x%";
        }
        // Access is checked with the same operator that will be used, before any criterion is
        // added. A refusal leaves the query unchanged.
        assertQueryAttrGENERICOBJECTOIDAccess(obj,op,user);
        setQueryGENERICOBJECTOID(obj,op);
    }

    /* Set query criteria for the field GENERICOBJECTOID with given value and user*/
    public void setQueryGENERICOBJECTOID(GenericObjectDO obj,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(obj,"=",user);
        setQueryGENERICOBJECTOID(obj);
    }

    /* Set query criteria for the field GENERICOBJECTOID with given value, operator and user*/
    public void setQueryGENERICOBJECTOID(GenericObjectDO obj, String op ,User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(obj,op,user);
        setQueryGENERICOBJECTOID(obj,op);
    }

    /* Assert access right for query attribute access on property GENERICOBJECTOID for the given user */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, boolean exactQuery, User user)
    throws AccessException {
        if(exactQuery) {
            if (!hasQueryAttrGENERICOBJECTOIDAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "GENERICOBJECTOID", null, null, null, "=");
        }
        else {
            if (!hasQueryAttrGENERICOBJECTOIDAccess(obj, "%x%", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "GENERICOBJECTOID", null, null, null, "%x%");
        }
    }

    /* Assert access right for query attribute access on property GENERICOBJECTOID for the given user and operator*/
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, String op, User user)
    throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(obj, op, user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "GENERICOBJECTOID", null, null, null,op);
    }

    /* Assert access right for query attribute access on property GENERICOBJECTOID for the given user */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, User user)
    throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(obj, "=", user)) throw new AccessRightException("No access !", user,"QueryAttr", null, "AttributeObjectValueDO", "GENERICOBJECTOID", null, null, null, "=");
    }

    /* Return true if given user has query attribute access to  property GENERICOBJECTOID with exact rigth */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, boolean exactQuery, User user)
    throws AccessEvalException {
        String op = "=";
        if(exactQuery == false) {
            op = "%x%";
        }
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", obj, op);
    }

    /* Return true if given user has query attribute access to  property GENERICOBJECTOID with operator*/
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, String op, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", obj, op);
    }

    /* Return true if given user has query attribute access to  property GENERICOBJECTOID for the given user*/
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO obj, User user)
    throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO","org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", obj, "=");
    }
   

    /**
     * Retrieve the QueryBuilder object; the query will then hit the database.
     */
    public QueryBuilder getQueryBuilder() {
        // Changes made directly on the builder bypass the cache pruning, so the database must be
        // queried afterwards.
        hitDatabase();
        return builder;
    }

    /**
     * Make this a running OR
     */
    public void or(){
        // The cache pruning only models criteria joined by AND, so OR requires the database.
        hitDb = true;
        builder.addWhereOr();
    }

    /**
     * Make this a running openParen 
     */
    public void openParen(){
        // Grouping cannot be applied to cached hits, so the database is used.
        hitDb = true;
        builder.addWhereOpenParen();
    }

    /**
     * Make this a running closeParen 
     */
    public void closeParen(){
        hitDb = true;
        builder.addWhereCloseParen();
    }

}
