// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package org.enhydra.dods;

import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

/**
 * Entry point to the runtime: one DatabaseManager per JVM for the database named by the system
 * properties genericstore.db.url, genericstore.db.user and genericstore.db.password. Without them it
 * is an in-memory H2 database that creates its tables from genericstore.sql on the class path.
 */
public class DODS {

  private static final String DEFAULT_URL =
    "jdbc:h2:mem:genericstore;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:genericstore.sql'";

  private static JdbcDatabaseManager manager;

  private DODS() {
  }

  public static DatabaseManager getDatabaseManager() {
    return manager();
  }

  /** A fresh id, unique in the database, also across runs. */
  public static ObjectId allocateObjectId() throws DatabaseManagerException {
    return manager().allocateObjectId();
  }

  private static synchronized JdbcDatabaseManager manager() {
    if (manager == null)
      manager = new JdbcDatabaseManager(System.getProperty("genericstore.db.url", DEFAULT_URL),
                                        System.getProperty("genericstore.db.user", "sa"),
                                        System.getProperty("genericstore.db.password", ""));
    return manager;
  }
}
