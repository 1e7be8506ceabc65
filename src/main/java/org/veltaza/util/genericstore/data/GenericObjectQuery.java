/*
 * Builds and runs access-checked queries on the GENERICOBJECT table and turns each accepted row
 * into a GenericObjectDO. Callers add conditions, orderings and grouping through the setQuery,
 * addOrderBy, or and paren methods, which all write into one QueryBuilder. The first getDOArray,
 * getNextDO or getCount call then runs runQuery. runQuery has a DODS DBQuery call back
 * executeQuery, walks the ResultSet, drops rows the user may not see, applies readSkip and
 * databaseLimit in Java, and keeps the rest in an array that is read as a cursor. That array is
 * reused until reset() marks the query to run again, and cacheHits is pruned along with each
 * condition but replaces the database read only while hitDb is false.
 */
package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;


public class GenericObjectQuery implements com.lutris.appserver.server.sql.Query {

    ////////////////////
    //  The QueryBuilder upon which we are constructed
    ////////////////////

    private QueryBuilder builder;


    ////////////////////
    //  State variables
    ////////////////////

    private java.sql.ResultSet resultSet = null;  // Over the query result
    private boolean uniqueInstance = false;  // Is this to return a unique instance ?
    /**
     * Result of the last run; null after reset() and before the first run.
     */
    private GenericObjectDO[] DOs = null;
    /**
     * Next position getNextDO hands out; runQuery sets it to -1 while running and to 0 once DOs is
     * filled.
     */
    private int arrayIndex = -1;
    /**
     * Cleared at the start of runQuery, so later reads reuse DOs until reset() sets it again.
     */
    private boolean needToRun = true;
    /**
     * DOs pruned by each condition setter, and used instead of the database when hitDb is false;
     * reset() replaces it with an empty Vector.
     */
    private java.util.Vector cacheHits = null;
    /**
     * When null, runQuery skips restrictQuery and every per-row access check.
     */
    private User user = null;
    /**
     * When set and cacheHits is empty, runQuery forces a database read.
     */
    private boolean partialCache = false;
    /**
     * Chooses between the database and cacheHits in runQuery; setMaxRows, the boolean addOrderBy
     * forms, or, openParen, closeParen and getQueryBuilder all set it to true.
     */
    private boolean hitDb = true;
    /**
     * When true, runQuery keeps at most one DO per handle.
     */
    private boolean unique = false;
    /**
     * Number of accepted rows dropped before results are collected; rows refused by an access
     * check do not count toward it.
     */
    private int readSkip = 0;
    /**
     * Maximum number of DOs kept; 0 means no limit.
     */
    private int databaseLimit = 0;
    /**
     * Set by runQuery only when the limit was reached and at least one more row was read.
     */
    private boolean databaseLimitExceeded = false;


    ///////////////////////////
    //  Constructor and related
    ///////////////////////////

    public GenericObjectQuery() {

        // Selects every column of GENERICOBJECT; setSelectClause in selectCount swaps this select
        // list for a count.
        this.builder = new QueryBuilder("GENERICOBJECT", "GENERICOBJECT.*");
        
        // A failure to set the vendor is only printed, and construction goes on with the builder's
        // default vendor setting.
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e){
            System.out.println ("Database vendor error");
        }

        // User search strings use * and ? as wildcards and § as their escape; the builder maps
        // them to SQL LIKE with % and _ and an ESCAPE '§' clause.
        builder.setStringMatchDetails("LIKE","%","_","§","§","ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        // reset() creates cacheHits, which setQueryOId and the setQuery methods iterate, so it
        // must run before any condition is added.
        this.reset();

    }


    /**
     * Checks query access before building anything, so a refused user gets an AccessRightException
     * and no query object; a null u fails with a NullPointerException inside hasQueryAccess.
     */
    public GenericObjectQuery(User u) throws AccessException {

        assertQueryAccess(u);
        this.builder = new QueryBuilder("GENERICOBJECT", "GENERICOBJECT.*");

        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e){
            System.out.println ("Database vendor error");
        }

        builder.setStringMatchDetails("LIKE","%","_","§","§","ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        // Keeping the user turns on restrictQuery and the per-row access checks in runQuery.
        user = u;        
        this.hitDb = true;
        this.reset();

    }
    
    /**
     * Turns a false result from hasQueryAccess into an AccessRightException tagged with the
     * operation "Query".
     */
    public static void assertQueryAccess(User u) throws AccessException {
        if (!hasQueryAccess(u)) {
            throw new AccessRightException ("No access !",u,"Query",null,"GenericObjectQuery",null,null,null,null,null);
        }
    }
    
    /**
     * Asks the user for query rights on the GenericObjectDO class name.
     */
    public static boolean hasQueryAccess(User u) throws AccessEvalException {
        return u.hasQueryAccess("org.veltaza.util.genericstore.data.GenericObjectDO");
    }
    
    public User getUser() {
        return user;
    }


    /**
     * Takes effect on the next run; reset() does not clear it, nor readSkip, databaseLimit or
     * user.
     */
    public void setUnique(boolean unique){
        this.unique = unique;
    }

    public boolean getUnique(){
        return this.unique;
    }

    public void setReadSkip(int readSkip){
        this.readSkip = readSkip;
    }

    public int getReadSkip(){
        return this.readSkip;
    }

    /**
     * Also decides, for a query without a user, whether runQuery caps the rows fetched through
     * setMaxRows.
     */
    public void setDatabaseLimit(int databaseLimit){

        this.databaseLimit = databaseLimit;

    }

    public int getDatabaseLimit () {

        return this.databaseLimit;

    }

    /**
     * Only meaningful after a run, since each runQuery clears it first.
     */
    public boolean getDatabaseLimitExceeded(){

        return this.databaseLimitExceeded;

    }

    /**
     * Forces the next run to read from the database instead of cacheHits.
     */
    public void hitDatabase(){
        
        this.hitDb = true;
        
    }

    /**
     * These wildcard and escape settings are passed straight to the builder and change how
     * convertUserSearchValue and containsWildcards read user strings.
     */
    public void setUserStringWildcard(String q){
        builder.setUserStringWildcard(q);
    }

    public void setUserStringSingleWildcard(String q){
        builder.setUserStringSingleWildcard(q);
    }

    public void setUserStringSingleWildcardEscape(String q){
        builder.setUserStringSingleWildcardEscape(q);
    }
    
    public void setUserStringWildcardEscape(String q){
        builder.setUserStringWildcardEscape(q);
    }
    
    public void setUserStringAppendWildcard(boolean b){
        builder.setUserStringAppendWildcard(b);
    }
    
    public void setUserStringTrim(boolean b){
        builder.setUserStringTrim(b);
    }

    public String getUserStringWildcard(){
        return builder.getUserStringWildcard();
    }
    
    public String getUserStringSingleWildcard(){
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape(){
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape(){
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard(){
        return builder.getUserStringAppendWildcard();
    }
    
    public boolean getUserStringTrim(){
        return builder.getUserStringTrim();
    }

    ///////////////////////
    //  The query executor
    ///////////////////////

    private void runQuery() throws DataObjectException, NonUniqueQueryException {

        // Cleared before anything can throw, so a failed run is not retried by later getDOArray or
        // getNextDO calls.
        needToRun = false;
        arrayIndex = -1;
        this.databaseLimitExceeded = false;

        DBQuery  query = null;

        try {

            // An empty cache cannot answer a partial-cache query, so the database is used instead.
            if (this.partialCache){

                if (0 == this.cacheHits.size())
                    this.hitDb = true;
                
            }
            
            java.util.Vector results = null;

            if (this.hitDb){

                 try {
                      if (user!=null) {
                          // Lets the user's access layer add its own restrictions to this query
                          // before it is sent.
                          user.restrictQuery(this);
                      }
                 } catch (AccessEvalException aee) {
                    throw new DataObjectException(
                            "AccessException in restrictQuery", aee);
                 }

                query = DODS.getDatabaseManager().createQuery();

                // Only an unrestricted, non-unique query asks the database for readSkip +
                // databaseLimit + 1 rows; the extra row is how the loops below detect that the limit was exceeded,
                // e.g. no skip and limit 50 fetch 51.
                if (null == this.user && 0 != this.databaseLimit && false == this.unique)
                    this.setMaxRows(this.readSkip + this.databaseLimit + 1);

                // DBQuery calls back executeQuery with a connection, which stores the ResultSet in
                // this.resultSet for the loops below.
                query.query(this);

                results = new java.util.Vector();

                int skipped = 0;
                boolean exceeded = false;

                // Distinct mode: a row whose handle is already among the results is dropped, e.g.
                // handles A, A, B with no skip give [A, B].
                if (this.unique){

                    // Holds the handles already returned, and its size is what the databaseLimit
                    // check counts.
                    java.util.HashSet foundGraphs = new java.util.HashSet(2 * this.databaseLimit);

                    // exceeded holds the last next() result, so a break on the limit leaves it
                    // true because one more row was already read.
                    while (exceeded = this.resultSet.next()){

                        // Stops only after one row past the limit has been read, which lets the
                        // check after the loops set databaseLimitExceeded.
                        if ((0 != this.databaseLimit) && (foundGraphs.size() >= this.databaseLimit))
                            break;

                        GenericObjectDO godo = GenericObjectDO.createExisting(this.resultSet);

                        if (this.user != null){

                            try {
                                // A query required to be unique checks get access on each DO;
                                // other queries check find access; rows refused by either are
                                // skipped silently.
                                if (this.uniqueInstance){
                                    if (godo.hasDOGetAccess(this.user)){

                                        // While skipping, a row counts toward readSkip only if its
                                        // handle is not already among the results.
                                        if (skipped < this.readSkip){

                                            if (!foundGraphs.contains(godo.getHandle()))
                                                skipped++;

                                        } else {

                                            if (!foundGraphs.contains(godo.getHandle())){

                                                results.addElement(godo);
                                                foundGraphs.add(godo.getHandle());

                                            } else {

                                                skipped++;

                                            }

                                        }

                                    }
                                } else {
                                    if (godo.hasQueryFindAccess(this.user)){

                                        if (skipped < this.readSkip){

                                            if (!foundGraphs.contains(godo.getHandle()))
                                                skipped++;

                                        } else {

                                            if (!foundGraphs.contains(godo.getHandle())){

                                                results.addElement(godo);
                                                foundGraphs.add(godo.getHandle());

                                            } else {

                                                skipped++;

                                            }

                                        }

                                    }
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                        "AccessException in runQuery()", ae);
                            }

                        } else {

                            // Without a user, the same skip and distinct-handle rules apply with
                            // no access checks.
                            if (skipped < this.readSkip){

                                if (!foundGraphs.contains(godo.getHandle()))
                                    skipped++;

                            } else {

                                if (!foundGraphs.contains(godo.getHandle())){

                                    results.addElement(godo);
                                    foundGraphs.add(godo.getHandle());

                                } else {

                                    skipped++;

                                }

                            }

                        }

                    }

                } else {

                    // next() runs before the limit test, so one row past the limit is read: limit
                    // 2 over three rows keeps two DOs and leaves exceeded true.
                    while ((exceeded = this.resultSet.next()) && (0 == this.databaseLimit || results.size() < this.databaseLimit)){

                        // A DO is built for every row here so the user's access can be checked on
                        // it before it counts toward skip or results.
                        if (null != this.user){

                            GenericObjectDO godo = GenericObjectDO.createExisting(this.resultSet);
                            
                            try {
                                if (this.uniqueInstance){
                                    if (godo.hasDOGetAccess(this.user)){
                                        if (skipped >= this.readSkip){
                                            results.addElement(godo);
                                        } else {
                                            skipped++;
                                        }
                                    }
                                } else {
                                    if (godo.hasQueryFindAccess(this.user)){
                                        if (skipped >= this.readSkip){
                                            results.addElement(godo);
                                        } else {
                                            skipped ++;
                                        }
                                    }
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                        "AccessException in runQuery()", ae);
                            }

                        } else {

                            // Without a user, the first readSkip rows are dropped; e.g. readSkip 2
                            // over five rows keeps rows 3 to 5.
                            if (skipped >= this.readSkip)
                                results.addElement(GenericObjectDO.createExisting(this.resultSet));
                            else
                                skipped++;
                            
                        }
                        
                    }

                }

                // Flags the limit only when exactly databaseLimit DOs were kept and a further row
                // was read; with no limit, exceeded ends false, so nothing is flagged.
                if ((results.size() == this.databaseLimit) && exceeded){

                    // Closes the ResultSet early because any rows left in it are not needed.
                    this.resultSet.close();
                    this.databaseLimitExceeded = true;
                    
                }

            } else {

                // The cached path applies readSkip to cacheHits, and a skip of at least the cache
                // size yields no results.
                if (this.readSkip < this.cacheHits.size())
                    results = new java.util.Vector(this.cacheHits.subList(this.readSkip, this.cacheHits.size()));
                else
                    results = new java.util.Vector();

            }

            // After access filtering and skipping, a query required to be unique must yield at
            // most one DO; an empty result is allowed.
            if ((results.size() > 1) && (uniqueInstance)) {

                throw new NonUniqueQueryException(
                        "Too many rows returned from database");

            }

            // Copies the Vector into the typed array that getDOArray returns and getNextDO steps
            // through.
            DOs = new GenericObjectDO[results.size()];

            for (int i = 0; i < results.size(); i++) {

              DOs[i] = (GenericObjectDO) (results.elementAt(i));

            }

            arrayIndex = 0;

        } catch (java.sql.SQLException sqle) {

            // SQL errors are wrapped by SQL state and vendor code: state prefix 02 with code 100,
            // and state S1000 with code -268, get their own messages, and a null state or any
            // other state gets a generic message.
            if (null == sqle.getSQLState())
                throw new DataObjectException("Unknown SQLException", sqle);

            else if (sqle.getSQLState().startsWith("02") &&
                    sqle.getErrorCode() == 100)
                throw new DataObjectException("Update or delete DO is out of synch",
                        sqle);

            else if (sqle.getSQLState().equals("S1000") && sqle.getErrorCode() ==
                    -268)

                throw new DataObjectException("Integrity constraint violation",
                        sqle);

            else
                throw new DataObjectException("Data Object Error", sqle);

        } catch (com.lutris.appserver.server.sql.ObjectIdException oie) {
            throw new DataObjectException("Object ID Error", oie);

        } catch (com.lutris.appserver.server.sql.DatabaseManagerException dme) {
            throw new DataObjectException("Database connection Error", dme);

        } finally {
            // Releases the DBQuery on every path, whether the run succeeded or threw.
            if (null != query) {
                query.release();
            }
        }

    }
    
    /**
     * Sets the maximum number of rows fetched from the database.
     */
    public void setMaxRows(int max) throws DataObjectException, NonUniqueQueryException {
        // A row cap is applied only by the database, so this forces the next run to read from it.
        hitDb = true;
        builder.setMaxRows(max);
    }

    ////////////////////
    //  Accessing results
    ////////////////////

    /**
     * Returns an array of results of the query.  Repeated calls will return the same array.
     */
    public GenericObjectDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {

        // Runs the query only once; later calls return the same array until reset().
        if (needToRun)
            runQuery();

        return DOs;

    }


    /**
     * Allows the results of the query to be accessed as a cursor.  Repeated calls to this return
     * successive DOs from the query result.  Returns null when the end of the result set is reached.
     */
    public GenericObjectDO getNextDO() throws DataObjectException, NonUniqueQueryException {

        if (needToRun)
            runQuery();

        // DOs is still null when an earlier run threw before filling it.
        if (null == DOs)
            return null;
        else {


            // Returns DOs in order and advances the index; with no DOs, or at the end, it returns
            // null and keeps doing so.
            if (arrayIndex < DOs.length)
                return DOs[arrayIndex++];
            else
                return null;

        }

    }


    /////////////////////////////////
    //  Query building and resetting
    /////////////////////////////////

    /**
     * Restricts the query to the object with the given id and requires a unique instance.
     */
    public void setQueryOId(ObjectId oid) {

        // A null id adds no condition and does not require a unique instance.
        if (null == oid)
            return;

        // Asking for a single object makes runQuery use get access and reject more than one
        // result.
        requireUniqueInstance();

        for (int i = 0; i < this.cacheHits.size(); i++){

            GenericObjectDO godo = (GenericObjectDO)(this.cacheHits.elementAt(i));

            if (null != godo){

                ObjectId id = godo.getOId();

                // Removes cached DOs whose id is missing or different; i-- makes sure the element
                // that shifts into position i is also checked.
                if (null == id || !(id.equals(oid)))
                    this.cacheHits.removeElementAt(i--);

            }

        }

        // Matches on the primary key column through the id's BigDecimal form.
        builder.addWhere(GenericObjectDO.PrimaryKey, oid.toBigDecimal(), "=");

    }


    public void setQueryHandle(String oid) throws ObjectIdException {

        // Parses the handle string into an ObjectId; a parse failure throws ObjectIdException
        // before any condition is added.
        setQueryOId(new ObjectId(oid));
        
    }


    /**
     * Requires the query to return a unique instance.
     */
    public void requireUniqueInstance() {
        uniqueInstance = true;
    }

    /**
     * Resets this query.
     */
    public void reset() {
        // Clears results, the cache and the builder's conditions and marks the query to run again;
        // hitDb, limits, skip and user are kept as they are.
        cacheHits = new java.util.Vector();
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        builder.reset();
    }


    /**
     * Returns exact unchanged.
     */
    private boolean exactFlag(boolean exact) {

        if (exact)
            return true;
        else
            return false;

    }


    ////////////////////////////////////////////////////
    //  Methods defined in the Query interface
    ////////////////////////////////////////////////////

    /**
     * Execute the current query and return the ResultSet for the query.
     */
    public java.sql.ResultSet executeQuery(DBConnection connection) throws java.sql.SQLException {
        // Called back by DBQuery.query; the stored ResultSet is what runQuery and selectCount
        // read.
        resultSet = builder.executeQuery(connection);
        return resultSet;
    }

    /**
     * Not supported; always throws. Use getNextDO() instead.
     */
    public Object next(java.sql.ResultSet resultSet) throws java.sql.SQLException, ObjectIdException {

       // Rows are read only through runQuery, so this cursor method of the Query interface always
       // throws.
       throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");

    }

    public String convertUserSearchValue(java.lang.String cv) {
        // Rewrites a user search string with the wildcard settings made in the constructor or
        // through the setters.
        return builder.convertUserSearchValue(cv);
    }

    public boolean containsWildcards(java.lang.String cv) {
        return builder.containsWildcards(cv);
    }

    
    /**
     * The count returned may be not valid during the time of next operation
     * after the execution of getCount() is finished. That means next operations
     * may give different result. The need of synchronization should be decided
     * by the caller of this method!
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException,
            java.sql.SQLException, DatabaseManagerException {
        // count(*) is used only before a run, with no limit and no user, because the limit and
        // access filtering are applied in Java; otherwise the full query runs and the array length
        // is returned.
        if (needToRun && databaseLimit == 0 && user == null) {
            return selectCount();
        } else {
            if (needToRun)
                runQuery ();
            return DOs.length;
        }
    }

    /**
     * Counts the matching rows by temporarily replacing the select clause
     * of the builder with count(*).
     */
    public int selectCount() throws java.sql.SQLException,
            DatabaseManagerException {
        // The select clause is swapped for count(*) and put back afterwards, also when an
        // exception occurs, so the same builder can still run the full query.
        int result = 0;
        String prevSelect = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery query = null;
        try {
            query = DODS.getDatabaseManager().createQuery();
            query.query(this);
            // A count query returns a single row, whose counter column is the result.
            resultSet.next();
            result = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            if (null != query)
                query.release();
            // The count ResultSet is cleared so a later run cannot read it in place of its own.
            builder.close();
            this.resultSet = null;
            builder.setSelectClause(prevSelect);
        }
        return result;
    }


    ////////////////////////////////////////
    //  EXTERNALOID
    ////////////////////////////////////////


    public void setQueryEXTERNALOID(java.math.BigDecimal v, String operator) throws DataObjectException, QueryException {

        // For the operators x, X, U and u the cache is not filtered and the database is used; for
        // any other operator, cached DOs that fail QueryBuilder.compare are removed while hitDb is
        // false.
        if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u")){

            this.hitDb = true;

        } else {

            for (int i = 0; i < this.cacheHits.size() && !this.hitDb; i++){

                GenericObjectDO godo = (GenericObjectDO)(this.cacheHits.elementAt(i));

                if (null != godo){

                    // Stepping i back after a removal keeps the shifted element from being
                    // skipped.
                    if (!QueryBuilder.compare(godo.getEXTERNALOID(), v, operator))
                        this.cacheHits.removeElementAt(i--);

                }

            }

        }

        // The condition is always added to the builder, whichever path handled the cache.
        builder.addWhere(GenericObjectDO.EXTERNALOID, v, operator);

    }

    /**
     * An exact match uses =, and a non-exact one passes the operator %x% to the same method.
     */
    public void setQueryEXTERNALOID(java.math.BigDecimal v, boolean exact) throws DataObjectException, QueryException {

        String operator = "=";
        if (!exact)
            operator = "%x%";

        setQueryEXTERNALOID(v,operator);

    }

    public void setQueryEXTERNALOID(java.math.BigDecimal v) throws DataObjectException, QueryException {

        setQueryEXTERNALOID(v,true);

    }

    /**
     * true orders ascending and false orders descending; the database is then used.
     */
    public void addOrderByEXTERNALOID(boolean direction){

        this.hitDb = true;
        builder.addOrderByColumn("EXTERNALOID",(direction?"ASC":"DESC"));
        
    }
    
    /**
     * Orders ascending, and unlike the boolean form it leaves hitDb unchanged.
     */
    public void addOrderByEXTERNALOID(){

        builder.addOrderByColumn("EXTERNALOID","ASC");
        
    }

    /**
     * Access is checked with the same operator that will be used, so a refusal throws before any
     * condition or cache change.
     */
    public void setQueryEXTERNALOID(java.math.BigDecimal v, boolean exact, User u) throws DataObjectException, QueryException, AccessException {

        String operator = "=";
        if (!exact)
             operator = "%x%";

        this.assertQueryAttrEXTERNALOIDAccess(v, operator, u);

        setQueryEXTERNALOID(v, operator);

    }

    public void setQueryEXTERNALOID(java.math.BigDecimal v, User u) throws DataObjectException, QueryException, AccessException {

        this.assertQueryAttrEXTERNALOIDAccess(v, "=", u);

        setQueryEXTERNALOID(v);

    }

    public void setQueryEXTERNALOID(java.math.BigDecimal v,String operator, User u) throws DataObjectException, QueryException, AccessException {

        this.assertQueryAttrEXTERNALOIDAccess(v, operator, u);

        setQueryEXTERNALOID(v, operator);

    }

    /**
     * Throws AccessRightException with the attribute name and operator when
     * hasQueryAttrEXTERNALOIDAccess returns false.
     */
    public void assertQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, boolean exact, User u) throws AccessException {
        
        String operator = "=";
        if (!exact)
            operator = "%x%";
        
        if (!hasQueryAttrEXTERNALOIDAccess(v, operator, u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","EXTERNALOID",null,null,null,operator);
        }
        
    }
    
    public void assertQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, String operator, User u) throws AccessException {
        
        if (!hasQueryAttrEXTERNALOIDAccess(v, operator, u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","EXTERNALOID",null,null,null,operator);
        }
        
    }
    
    public void assertQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, User u) throws AccessException {
        
        if (!hasQueryAttrEXTERNALOIDAccess(v, "=", u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","EXTERNALOID",null,null,null,"=");
        }
        
    }
    
    /**
     * Checks the user's rights for the given value and operator against the GenericObjectDO class
     * name and its class:EXTERNALOID attribute key; a null u throws NullPointerException.
     */
    public boolean hasQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, boolean exact, User u) throws AccessEvalException {
 
        String operator = "=";
        if (!exact)
            operator = "%x%";
        
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID",v,operator);
        
    }
    
    public boolean hasQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, String operator, User u) throws AccessEvalException {
       
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID",v,operator);
        
    }
    
    public boolean hasQueryAttrEXTERNALOIDAccess(java.math.BigDecimal v, User u) throws AccessEvalException {
       
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID",v,"=");
        
    }
    


    ////////////////////////////////////////
    //  TYPEDEFINITIONOID
    ////////////////////////////////////////


    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v, String operator) throws DataObjectException, QueryException {

        // Same cache handling as the EXTERNALOID form, comparing the DO's TYPEDEFINITIONOID value
        // with the given TypeDefinitionDO.
        if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u")){

            this.hitDb = true;

        } else {

            for (int i = 0; i < this.cacheHits.size() && !this.hitDb; i++){

                GenericObjectDO godo = (GenericObjectDO)(this.cacheHits.elementAt(i));

                if (null != godo){

                    if (!QueryBuilder.compare(godo.getTYPEDEFINITIONOID(), v, operator))
                        this.cacheHits.removeElementAt(i--);

                }

            }

        }

        // Always adds the condition on the TYPEDEFINITIONOID column, whether or not cached DOs
        // were pruned.
        builder.addWhere(GenericObjectDO.TYPEDEFINITIONOID, v, operator);

    }

    /**
     * An exact match uses =, and a non-exact one passes %x%.
     */
    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v, boolean exact) throws DataObjectException, QueryException {

        String operator = "=";
        if (!exact)
            operator = "%x%";

        setQueryTYPEDEFINITIONOID(v,operator);

    }

    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v) throws DataObjectException, QueryException {

        setQueryTYPEDEFINITIONOID(v,true);

    }

    /**
     * true orders ascending and false descending, and the next run goes to the database.
     */
    public void addOrderByTYPEDEFINITIONOID(boolean direction){

        this.hitDb = true;
        builder.addOrderByColumn("TYPEDEFINITIONOID",(direction?"ASC":"DESC"));
        
    }
    
    /**
     * Orders ascending without touching hitDb.
     */
    public void addOrderByTYPEDEFINITIONOID(){

        builder.addOrderByColumn("TYPEDEFINITIONOID","ASC");
        
    }

    /**
     * Checks attribute access with the chosen operator before adding the condition.
     */
    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v, boolean exact, User u) throws DataObjectException, QueryException, AccessException {

        String operator = "=";
        if (!exact)
             operator = "%x%";

        this.assertQueryAttrTYPEDEFINITIONOIDAccess(v, operator, u);

        setQueryTYPEDEFINITIONOID(v, operator);

    }

    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v, User u) throws DataObjectException, QueryException, AccessException {

        this.assertQueryAttrTYPEDEFINITIONOIDAccess(v, "=", u);

        setQueryTYPEDEFINITIONOID(v);

    }

    public void setQueryTYPEDEFINITIONOID(TypeDefinitionDO v,String operator, User u) throws DataObjectException, QueryException, AccessException {

        this.assertQueryAttrTYPEDEFINITIONOIDAccess(v, operator, u);

        setQueryTYPEDEFINITIONOID(v, operator);

    }

    /**
     * Throws AccessRightException naming TYPEDEFINITIONOID and the operator when access is
     * refused.
     */
    public void assertQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, boolean exact, User u) throws AccessException {
        
        String operator = "=";
        if (!exact)
            operator = "%x%";
        
        if (!hasQueryAttrTYPEDEFINITIONOIDAccess(v, operator, u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","TYPEDEFINITIONOID",null,null,null,operator);
        }
        
    }
    
    public void assertQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, String operator, User u) throws AccessException {
        
        if (!hasQueryAttrTYPEDEFINITIONOIDAccess(v, operator, u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","TYPEDEFINITIONOID",null,null,null,operator);
        }
        
    }
    
    public void assertQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, User u) throws AccessException {
        
        if (!hasQueryAttrTYPEDEFINITIONOIDAccess(v, "=", u)) {
            throw new AccessRightException ("No access !",u,"QueryAttr",null,"GenericObjectDO","TYPEDEFINITIONOID",null,null,null,"=");
        }
        
    }
    
    /**
     * Asks the user for rights on the class:TYPEDEFINITIONOID attribute key with this value and
     * operator.
     */
    public boolean hasQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, boolean exact, User u) throws AccessEvalException {
 
        String operator = "=";
        if (!exact)
            operator = "%x%";
        
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID",v,operator);
        
    }
    
    public boolean hasQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, String operator, User u) throws AccessEvalException {
       
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID",v,operator);
        
    }
    
    public boolean hasQueryAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO v, User u) throws AccessEvalException {
       
        return u.hasQueryAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO","org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID",v,"=");
        
    }
    

    
    /**
     * Returns the QueryBuilder on which this Query was made; the query will then hit the database.
     */
    public QueryBuilder getQueryBuilder(){
        
        // Conditions added directly to the builder are not reflected in cacheHits, so the next run
        // is sent to the database.
        hitDatabase();
        
        return this.builder;
        
    }

    
    /**
     * OR, open and close grouping only change the SQL and cannot be applied to the cache, so each
     * one forces a database read.
     */
    public void or(){
        
        this.hitDb = true;
        builder.addWhereOr();
        
    }

    public void openParen(){

        this.hitDb = true;
        builder.addWhereOpenParen();
        
    }

    public void closeParen(){

        this.hitDb = true;
        builder.addWhereCloseParen();
        
    }

}
