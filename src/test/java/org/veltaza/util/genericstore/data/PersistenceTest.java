/*
 * Checks how data objects persist. It covers copies made from a DO or from a filled data struct,
 * the read-only flag, reload discarding unsaved changes, saves and deletes grouped in one
 * transaction, optimistic locking when two instances change one row, and reload and commit of
 * instances taken from the definition caches. number builds a committed number value on a new
 * object, type and definition. stored reads a value back through a new instance, so assertions see
 * the database rather than the in-memory DO. sessions counts open sessions on the in-memory H2
 * database; comparing two counts shows whether a failed commit left a session open.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.enhydra.dods.DODS;
import org.junit.Test;

/** Copies, read-only objects, reload, transactions and optimistic locking, through the DOs. */
public class PersistenceTest {

  /** A committed number value of a new object of a new type. */
  private static AttributeNumberValueDO number(int value) throws Exception {
    // Each call makes its own type, object and definition, so a query by this object sees only
    // this value and copies of it.
    GenericObjectDO object = Fixtures.object(Fixtures.type("num"));
    AttributeDefinitionDO definition = Fixtures.attribute("num", "N", null);
    Fixtures.refreshCaches();
    AttributeNumberValueDO number = AttributeNumberValueDO.createVirgin();
    number.setATTRIBUTEDEFINITIONOID(definition);
    number.setGENERICOBJECTOID(object);
    number.setNUMBERVALUE(BigDecimal.valueOf(value));
    number.commit();
    return number;
  }

  private static int stored(AttributeNumberValueDO number) throws Exception {
    // createExisting by id gives a separate instance, so the result is the stored value even when
    // the given DO holds unsaved changes.
    return AttributeNumberValueDO.createExisting(number.getOId().toBigDecimal()).getNUMBERVALUE().intValue();
  }

  /** The sessions open on the default database, this one included. */
  private static int sessions() throws Exception {
    // Opens a connection of its own, so the count includes this session; both calls in the
    // concurrency test count it equally, which keeps their comparison fair.
    try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:genericstore", "sa", "");
         ResultSet rs = conn.createStatement()
             .executeQuery("select count(*) from INFORMATION_SCHEMA.SESSIONS")) {
      rs.next();
      return rs.getInt(1);
    }
  }

  private static AttributeStringValueDO text(GenericObjectDO object, AttributeDefinitionDO definition)
      throws Exception {
    AttributeStringValueDO text = AttributeStringValueDO.createVirgin();
    text.setATTRIBUTEDEFINITIONOID(definition);
    text.setGENERICOBJECTOID(object);
    // Returned unsaved, so the caller chooses between a direct commit and a save into a
    // transaction.
    text.setSTRINGVALUE(Fixtures.name("t"));
    return text;
  }

  @Test
  public void copiesAreCommittedAsNewRowsAndLeaveTheSourceRow() throws Exception {
    AttributeNumberValueDO source = number(3);
    // createCopy gives a new id but the same field values and references; nothing is stored until
    // commit.
    AttributeNumberValueDO copy = AttributeNumberValueDO.createCopy(source);
    assertNotEquals(source.getOId(), copy.getOId());
    assertEquals(3, copy.getNUMBERVALUE().intValue());
    assertEquals(source.getGENERICOBJECTOID(), copy.getGENERICOBJECTOID());
    copy.setNUMBERVALUE(BigDecimal.valueOf(4));
    copy.commit();

    AttributeNumberValueDataStruct struct = new AttributeNumberValueDataStruct();
    struct.ATTRIBUTEDEFINITIONOID = source.getATTRIBUTEDEFINITIONOID();
    struct.GENERICOBJECTOID = source.getGENERICOBJECTOID();
    struct.NUMBERVALUE = BigDecimal.valueOf(5);
    // The struct is filled by hand, and the copy made from it also gets an id different from the
    // source's.
    AttributeNumberValueDO filled = AttributeNumberValueDO.createCopy(struct);
    assertNotEquals(source.getOId(), filled.getOId());
    filled.commit();

    AttributeNumberValueQuery query = new AttributeNumberValueQuery();
    query.setQueryGENERICOBJECTOID(source.getGENERICOBJECTOID());
    Set<Integer> values = new HashSet<>();
    // The query by object finds 3, 4 and 5, so both copies were inserted as new rows rather than
    // written over the source row.
    for (AttributeNumberValueDO found : query.getDOArray()) {
      values.add(found.getNUMBERVALUE().intValue());
    }
    assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), values);
    // The source is still 3 both in memory and in storage, so changing and committing the copy
    // left it alone.
    assertEquals(3, source.getNUMBERVALUE().intValue());
    assertEquals(3, stored(source));
  }

  @Test
  public void readOnlyFlagAndReloadDropsUnsavedChanges() throws Exception {
    GenericObjectDO object = Fixtures.object(Fixtures.type("ro"));
    TypeDefinitionDO.refreshCache();
    GenericObjectDO read = GenericObjectDO.createExisting(object.getOId().toBigDecimal());
    assertFalse(read.isReadOnly());
    read.makeReadOnly();
    assertTrue(read.isReadOnly());
    read.makeReadWrite();
    assertFalse(read.isReadOnly());

    // Committed through object, while read still holds the older row plus its unsaved 9.
    object.setEXTERNALOID(BigDecimal.valueOf(8));
    object.commit();
    read.setEXTERNALOID(BigDecimal.valueOf(9));
    // reload drops the unsaved 9 and takes the stored 8. Because read now matches the stored row,
    // its commit of 10 succeeds, unlike the stale second instance in
    // theSecondOfTwoConcurrentChangesFails.
    read.reload();
    assertEquals(8, read.getEXTERNALOID().intValue());
    read.setEXTERNALOID(BigDecimal.valueOf(10));
    read.commit();
    assertEquals(10, GenericObjectDO.createExisting(object.getOId().toBigDecimal()).getEXTERNALOID().intValue());
  }

  @Test
  public void oneTransactionWritesAllOnCommitAndNoneOnRollback() throws Exception {
    TypeDefinitionDO type = Fixtures.type("tx");
    AttributeDefinitionDO definition = Fixtures.attribute("tx", "S", null);
    GenericObjectDO gone = Fixtures.object(type);
    Fixtures.refreshCaches();

    // Never committed on its own. Saving its string values in the transaction also stores it, as
    // createExisting finding it after the commit shows.
    GenericObjectDO object = GenericObjectDO.createVirgin();
    object.setTYPEDEFINITIONOID(type);
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();
    text(object, definition).save(tx);
    text(object, definition).save(tx);
    gone.delete(tx);
    // The commit writes both values, the new object and the delete of gone together; the
    // transaction is released once it has ended.
    tx.commit();
    tx.release();
    assertNotNull(GenericObjectDO.createExisting(object.getHandle()));
    assertEquals(2, object.getAttributeStringValueDOArray().length);
    assertNull(GenericObjectDO.createExisting(gone.getHandle()));

    GenericObjectDO other = GenericObjectDO.createVirgin();
    other.setTYPEDEFINITIONOID(type);
    // The second transaction saves a value for other and deletes object; after rollback neither
    // change is visible, and object still has its two values.
    tx = DODS.getDatabaseManager().createTransaction();
    text(other, definition).save(tx);
    object.delete(tx);
    tx.rollback();
    tx.release();
    assertNull(GenericObjectDO.createExisting(other.getHandle()));
    assertNotNull(GenericObjectDO.createExisting(object.getHandle()));
    assertEquals(2, object.getAttributeStringValueDOArray().length);
  }

  @Test
  public void theSecondOfTwoConcurrentChangesFails() throws Exception {
    AttributeNumberValueDO number = number(1);
    // Two separate instances of the same stored row.
    AttributeNumberValueDO first = AttributeNumberValueDO.createExisting(number.getOId().toBigDecimal());
    AttributeNumberValueDO second = AttributeNumberValueDO.createExisting(number.getOId().toBigDecimal());
    first.setNUMBERVALUE(BigDecimal.valueOf(2));
    // After this commit the row has changed, and second still holds the state read before it.
    first.commit();
    second.setNUMBERVALUE(BigDecimal.valueOf(3));
    // Counting before and after the failing commit shows the failure left no extra session open,
    // and the stored value is first's 2.
    int open = sessions();
    assertThrows(DBRowUpdateException.class, second::commit);
    assertEquals(open, sessions());
    assertEquals(2, stored(number));
  }

  @Test
  public void aCachedDefinitionReloadsItsStoredRow() throws Exception {
    EnumTypeDefinitionDO type = Fixtures.enumType("rl");
    EnumTypeDefinitionDO.refreshCache();
    // Taken after refreshCache, so it comes from the cache; reload re-reads its row and the key
    // stays equal to the stored one.
    EnumTypeDefinitionDO cached = EnumTypeDefinitionDO.createExisting(type.getHandle());
    cached.reload();
    assertEquals(type.getKEYVALUE(), cached.getKEYVALUE());
  }

  @Test
  public void aRefreshedCachedDefinitionWritesItsRow() throws Exception {
    TypeDefinitionDO type = Fixtures.type("rv");
    TypeDefinitionDO.refreshCache();
    type.setLONGNAME("changed");
    type.commit();
    // Refreshed after the long-name commit, so the cached instance carries the changed long name.
    TypeDefinitionDO.refreshCache();
    TypeDefinitionDO cached = TypeDefinitionDO.createExisting(type.getHandle());
    // The cached instance is made writable before it is changed. The reload after commit re-reads
    // the row, which has the new short name and still the long name from the earlier commit.
    cached.makeReadWrite();
    String name = Fixtures.name("rv");
    cached.setSHORTNAME(name);
    cached.commit();
    cached.reload();
    assertEquals(name, cached.getSHORTNAME());
    assertEquals("changed", cached.getLONGNAME());
  }
}
