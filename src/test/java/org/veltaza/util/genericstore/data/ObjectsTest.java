/*
 * Exercises generic objects and their attribute values against the database. It covers objects
 * created under a type, one value of each attribute kind attached to an object, links made and
 * removed between objects and definitions, cascading deletes, and commits refused for a missing
 * reference. Each test builds its own type through Fixtures, so its counts are not affected by
 * rows from other tests. Kinds holds one attribute definition per value kind, and addValues
 * attaches one value of each kind to a given object. The helpers counts, binaryCount and
 * objectCount then read back how many rows remain after each step.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Generic objects of a type, their attribute values, and the deletes that cascade. */
public class ObjectsTest {

  private static final Timestamp DATE = Timestamp.valueOf("2024-05-17 10:30:00");
  /**
   * Holds a zero and a negative byte, so the binary read-back compares more than plain positive
   * values.
   */
  private static final byte[] BYTES = {1, 2, 3, 0, -1};
  /**
   * Expected results of counts: six entries in its order, all zero after a delete or failed
   * commit, all one after addValues.
   */
  private static final List<Integer> NONE = Arrays.asList(0, 0, 0, 0, 0, 0);
  private static final List<Integer> ONE_EACH = Arrays.asList(1, 1, 1, 1, 1, 1);

  /** One definition per kind, and the enum value that the enum value uses. */
  private static class Kinds {
    AttributeDefinitionDO binary, bool, date, enumeration, number, object, string;
    EnumValueDefinitionDO enumValue;

    Kinds() throws Exception {
      // Only the enum definition is given enumType, and enumValue belongs to that same type, so
      // the enum value row refers to a value of its definition's own enum type.
      EnumTypeDefinitionDO enumType = Fixtures.enumType("objenum");
      enumValue = Fixtures.enumValue(enumType, "objev");
      binary = Fixtures.attribute("bin", "X", null);
      bool = Fixtures.attribute("bool", "B", null);
      date = Fixtures.attribute("date", "D", null);
      enumeration = Fixtures.attribute("enum", "E", enumType);
      number = Fixtures.attribute("num", "N", null);
      object = Fixtures.attribute("obj", "O", null);
      string = Fixtures.attribute("str", "S", null);
    }

    /** Gives the object one value of every kind; the binary one is committed, the others added. */
    void addValues(GenericObjectDO target) throws Exception {
      // The binary value is linked by setting its object reference and committing it. The other
      // kinds go through the object's add methods, which set the object reference and store the
      // row; those rows are later read back through the definitions without any commit of their
      // own.
      AttributeBinaryValueDO binaryValue = AttributeBinaryValueDO.createVirgin();
      binaryValue.setATTRIBUTEDEFINITIONOID(binary);
      binaryValue.setGENERICOBJECTOID(target);
      binaryValue.setBINARYVALUE(BYTES);
      binaryValue.commit();
      AttributeBoolValueDO boolValue = AttributeBoolValueDO.createVirgin();
      boolValue.setATTRIBUTEDEFINITIONOID(bool);
      boolValue.setBOOLVALUE(true);
      target.addAttributeBoolValueDO(boolValue);
      AttributeDateValueDO dateValue = AttributeDateValueDO.createVirgin();
      dateValue.setATTRIBUTEDEFINITIONOID(date);
      dateValue.setDATEVALUE(DATE);
      target.addAttributeDateValueDO(dateValue);
      AttributeEnumValueDO enumValueRow = AttributeEnumValueDO.createVirgin();
      enumValueRow.setATTRIBUTEDEFINITIONOID(enumeration);
      enumValueRow.setENUMVALUEDEFINITIONOID(enumValue);
      target.addAttributeEnumValueDO(enumValueRow);
      AttributeNumberValueDO numberValue = AttributeNumberValueDO.createVirgin();
      numberValue.setATTRIBUTEDEFINITIONOID(number);
      numberValue.setNUMBERVALUE(new BigDecimal("1.5"));
      target.addAttributeNumberValueDO(numberValue);
      AttributeObjectValueDO objectValue = AttributeObjectValueDO.createVirgin();
      objectValue.setATTRIBUTEDEFINITIONOID(object);
      objectValue.setOBJECTVALUE(new BigDecimal("42"));
      target.addAttributeObjectValueDO(objectValue);
      AttributeStringValueDO stringValue = AttributeStringValueDO.createVirgin();
      stringValue.setATTRIBUTEDEFINITIONOID(string);
      stringValue.setSTRINGVALUE("text");
      target.addAttributeStringValueDO(stringValue);
    }
  }

  /** The object's value counts of the six kinds it lists: bool, date, enum, number, object, string. */
  private static List<Integer> counts(GenericObjectDO object) throws Exception {
    // Binary values are left out here; binaryCount reads them separately with a query.
    return Arrays.asList(object.getAttributeBoolValueDOArrayCount(), object.getAttributeDateValueDOArrayCount(),
        object.getAttributeEnumValueDOArrayCount(), object.getAttributeNumberValueDOArrayCount(),
        object.getAttributeObjectValueDOArrayCount(), object.getAttributeStringValueDOArrayCount());
  }

  /**
   * Counts binary rows by their object reference, the one kind that counts does not cover.
   */
  private static int binaryCount(GenericObjectDO object) throws Exception {
    AttributeBinaryValueQuery query = new AttributeBinaryValueQuery();
    query.setQueryGENERICOBJECTOID(object);
    return query.getCount();
  }

  /**
   * Queries by the object's id instead of using the object, so it still works after a delete and
   * gives 0 once the row is gone.
   */
  private static int objectCount(GenericObjectDO object) throws Exception {
    GenericObjectQuery query = new GenericObjectQuery();
    query.setQueryOId(object.getOId());
    return query.getCount();
  }

  @Test
  public void objectsOfATypeAreAddedCountedAndRemoved() throws Exception {
    TypeDefinitionDO type = Fixtures.type("objtype");
    GenericObjectDO first = GenericObjectDO.createVirgin();
    // EXTERNALOID is set before addGenericObjectDO stores first under the type; second is made and
    // stored by Fixtures.
    first.setEXTERNALOID(new BigDecimal("12.5"));
    type.addGenericObjectDO(first);
    GenericObjectDO second = Fixtures.object(type);
    TypeDefinitionDO.refreshCache();

    assertEquals(2, type.getGenericObjectDOArrayCount());
    assertEquals(2, type.getGenericObjectDOArray().length);
    // Reads first back through a new instance by its id, so the check is against the stored row.
    // compareTo is used because BigDecimal.equals also compares scale, and 12.5 against 12.50
    // would fail it.
    GenericObjectDO read = GenericObjectDO.createExisting(first.getOId().toBigDecimal());
    assertEquals(0, new BigDecimal("12.5").compareTo(read.getEXTERNALOID()));

    // The fresh instance read is removed, not first itself; the single remaining entry being
    // second shows removal matched the row and deleted it.
    type.removeGenericObjectDO(read);
    GenericObjectDO[] left = type.getGenericObjectDOArray();
    assertEquals(1, left.length);
    assertEquals(second.getHandle(), left[0].getHandle());
    assertEquals(1, type.getGenericObjectDOArrayCount());
  }

  @Test
  public void valuesOfEveryKindAreReadBackFromTheObjectAndTheDefinition() throws Exception {
    // All definitions exist before the caches are refreshed, and the object is created after the
    // refresh.
    Kinds kinds = new Kinds();
    TypeDefinitionDO type = Fixtures.type("objvals");
    Fixtures.refreshCaches();
    GenericObjectDO object = Fixtures.object(type);
    kinds.addValues(object);

    AttributeBinaryValueQuery byObject = new AttributeBinaryValueQuery();
    byObject.setQueryGENERICOBJECTOID(object);
    // The query is limited to this object, which has exactly one binary value, so getNextDO
    // returns that value.
    assertArrayEquals(BYTES, byObject.getNextDO().getBINARYVALUE());
    AttributeBinaryValueQuery byDefinition = new AttributeBinaryValueQuery();
    // kinds.binary is new in this test, so querying by definition finds only the row added here;
    // the length of 1 and the object handle check both sides of the link.
    byDefinition.setQueryATTRIBUTEDEFINITIONOID(kinds.binary);
    AttributeBinaryValueDO[] binaries = byDefinition.getDOArray();
    assertEquals(1, binaries.length);
    assertEquals(object.getHandle(), binaries[0].getGENERICOBJECTOID().getHandle());

    // Every kind is read twice, once from the object and once from its definition, mixing the
    // single-DO getters with the array getters.
    assertTrue(object.getAttributeBoolValueDOArray()[0].getBOOLVALUE());
    assertTrue(kinds.bool.getAttributeBoolValueDO().getBOOLVALUE());
    assertEquals(DATE, object.getAttributeDateValueDO().getDATEVALUE());
    assertEquals(DATE, kinds.date.getAttributeDateValueDOArray()[0].getDATEVALUE());
    assertEquals(kinds.enumValue.getHandle(),
        object.getAttributeEnumValueDO().getENUMVALUEDEFINITIONOID().getHandle());
    assertEquals(kinds.enumValue.getHandle(),
        kinds.enumeration.getAttributeEnumValueDOArray()[0].getENUMVALUEDEFINITIONOID().getHandle());
    // compareTo again, so a scale difference in the stored number does not fail the check.
    assertEquals(0, new BigDecimal("1.5").compareTo(object.getAttributeNumberValueDOArray()[0].getNUMBERVALUE()));
    assertEquals(0, new BigDecimal("1.5").compareTo(kinds.number.getAttributeNumberValueDO().getNUMBERVALUE()));
    assertEquals(0, new BigDecimal("42").compareTo(object.getAttributeObjectValueDO().getOBJECTVALUE()));
    assertEquals(0, new BigDecimal("42").compareTo(kinds.object.getAttributeObjectValueDOArray()[0].getOBJECTVALUE()));
    assertEquals("text", object.getAttributeStringValueDOArray()[0].getSTRINGVALUE());
    assertEquals("text", kinds.string.getAttributeStringValueDO().getSTRINGVALUE());

    // ONE_EACH shows that each add stored exactly one row, seen first from the object's side and
    // then from each definition's side.
    assertEquals(ONE_EACH, counts(object));
    assertEquals(ONE_EACH, Arrays.asList(kinds.bool.getAttributeBoolValueDOArrayCount(),
        kinds.date.getAttributeDateValueDOArrayCount(), kinds.enumeration.getAttributeEnumValueDOArrayCount(),
        kinds.number.getAttributeNumberValueDOArrayCount(), kinds.object.getAttributeObjectValueDOArrayCount(),
        kinds.string.getAttributeStringValueDOArrayCount()));
  }

  @Test
  public void objectsAndDefinitionsAreMappedAndUnmappedThroughTheirValues() throws Exception {
    TypeDefinitionDO type = Fixtures.type("objmap");
    AttributeDefinitionDO definition = Fixtures.attribute("map", "S", null);
    Fixtures.refreshCaches();
    GenericObjectDO object = Fixtures.object(type);

    // Two links are made, one from each side and through different value kinds; the four asserts
    // check that each link is visible from both sides.
    object.mapAttributeDefinition_via_AttributeBoolValueDO(definition);
    definition.mapGenericObject_via_AttributeStringValueDO(object);
    assertEquals(definition.getHandle(), object.getAttributeDefinitionDOArray_via_AttributeBoolValue()[0].getHandle());
    assertEquals(definition.getHandle(), object.getAttributeDefinitionDOArray_via_AttributeStringValue()[0].getHandle());
    assertEquals(object.getHandle(), definition.getGenericObjectDOArray_via_AttributeBoolValue()[0].getHandle());
    assertEquals(object.getHandle(), definition.getGenericObjectDOArray_via_AttributeStringValue()[0].getHandle());

    // Each link is removed from the side opposite to the one that made it: the string link from
    // the object, the bool link from the definition. All four arrays end empty.
    object.unmapAttributeDefinition_via_AttributeStringValueDO(definition);
    definition.unmapGenericObject_via_AttributeBoolValueDO(object);
    assertEquals(0, object.getAttributeDefinitionDOArray_via_AttributeBoolValue().length);
    assertEquals(0, object.getAttributeDefinitionDOArray_via_AttributeStringValue().length);
    assertEquals(0, definition.getGenericObjectDOArray_via_AttributeBoolValue().length);
    assertEquals(0, definition.getGenericObjectDOArray_via_AttributeStringValue().length);
  }

  @Test
  public void deletesCascadeFromObjectsTypesAndDefinitions() throws Exception {
    // Both objects get identical values, so any difference in later counts comes only from the
    // deletes.
    Kinds kinds = new Kinds();
    TypeDefinitionDO type = Fixtures.type("objcasc");
    Fixtures.refreshCaches();
    GenericObjectDO deleted = Fixtures.object(type);
    GenericObjectDO kept = Fixtures.object(type);
    kinds.addValues(deleted);
    kinds.addValues(kept);

    // Deleting an object takes its values and its own row with it, while the values of kept stay
    // at one each.
    deleted.delete();
    assertEquals(NONE, counts(deleted));
    assertEquals(0, objectCount(deleted));
    assertEquals(ONE_EACH, counts(kept));

    // Deleting the string definition removes kept's string value, the last entry in counts' order,
    // and leaves the other five kinds at one.
    kinds.string.delete();
    assertEquals(0, kinds.string.getAttributeStringValueDOArrayCount());
    assertEquals(Arrays.asList(1, 1, 1, 1, 1, 0), counts(kept));

    // Deleting the type removes kept, its only remaining object, together with its remaining
    // values.
    type.delete();
    assertEquals(0, type.getGenericObjectDOArrayCount());
    assertEquals(0, objectCount(kept));
    assertEquals(NONE, counts(kept));
  }

  @Test
  public void commitsWithoutARequiredReferenceThrowAndWriteNothing() throws Exception {
    TypeDefinitionDO type = Fixtures.type("objref");
    AttributeDefinitionDO number = Fixtures.attribute("refnum", "N", null);
    Fixtures.refreshCaches();
    GenericObjectDO object = Fixtures.object(type);

    // Never given a type. Its commit throws RefAssertionException, and objectCount of 0 shows no
    // row was written.
    GenericObjectDO untyped = GenericObjectDO.createVirgin();
    try {
      untyped.commit();
      fail("object without a type");
    } catch (RefAssertionException expected) {
    }
    assertEquals(0, objectCount(untyped));

    // Has a definition but no object; the definition is new, so a count of 0 proves the orphan was
    // not stored.
    AttributeNumberValueDO orphan = AttributeNumberValueDO.createVirgin();
    orphan.setATTRIBUTEDEFINITIONOID(number);
    try {
      orphan.commit();
      fail("value without an object");
    } catch (RefAssertionException expected) {
    }
    assertEquals(0, number.getAttributeNumberValueDOArrayCount());

    try {
      // Adding through the object supplies the object reference but not the definition, so the add
      // itself throws.
      object.addAttributeStringValueDO(AttributeStringValueDO.createVirgin());
      fail("value without a definition");
    } catch (RefAssertionException expected) {
    }
    // The reverse of the orphan case: an object reference is set but no definition.
    AttributeBinaryValueDO undefinedBinary = AttributeBinaryValueDO.createVirgin();
    undefinedBinary.setGENERICOBJECTOID(object);
    try {
      undefinedBinary.commit();
      fail("binary value without a definition");
    } catch (RefAssertionException expected) {
    }
    // Neither the string value nor the binary value reached the object.
    assertEquals(NONE, counts(object));
    assertEquals(0, binaryCount(object));
  }

  @Test
  public void aValueIsNotRemovedThroughAnotherObject() throws Exception {
    TypeDefinitionDO type = Fixtures.type("objrm");
    AttributeDefinitionDO title = Fixtures.attribute("rmtitle", "S", null);
    Fixtures.refreshCaches();
    GenericObjectDO owner = Fixtures.object(type);
    GenericObjectDO other = Fixtures.object(type);
    AttributeStringValueDO value = AttributeStringValueDO.createVirgin();
    value.setATTRIBUTEDEFINITIONOID(title);
    owner.addAttributeStringValueDO(value);

    try {
      // The value belongs to owner, so removing it through other throws DataObjectException, and
      // owner's count shows the value kept.
      other.removeAttributeStringValueDO(value);
      fail("removed through another object");
    } catch (DataObjectException expected) {
    }
    assertEquals(1, owner.getAttributeStringValueDOArrayCount());

    // Removing it through its owner succeeds.
    owner.removeAttributeStringValueDO(value);
    assertEquals(0, owner.getAttributeStringValueDOArrayCount());
  }
}
