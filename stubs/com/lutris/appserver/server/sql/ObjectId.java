// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.math.BigDecimal;

/**
 * The id of a data object: a whole number, unique in its database.
 */
public class ObjectId implements java.io.Serializable {

  private final BigDecimal id;

  public ObjectId(BigDecimal id) {
    this.id = id;
  }

  /** Parses a handle; a string that is not a number throws ObjectIdException. */
  public ObjectId(String handle) throws ObjectIdException {
    try {
      id = new BigDecimal(handle.trim());
    } catch (RuntimeException e) {
      throw new ObjectIdException("Not an object id: " + handle);
    }
  }

  public BigDecimal toBigDecimal() {
    return id;
  }

  /** The plain number, used as the DO's handle. */
  public String toString() {
    return id.toPlainString();
  }

  public boolean equals(Object o) {
    return o instanceof ObjectId && id.compareTo(((ObjectId) o).id) == 0;
  }

  public int hashCode() {
    return id.stripTrailingZeros().hashCode();
  }
}
