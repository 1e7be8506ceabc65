/*
 * Round-trips the definition DOs (types, enum types, enum values, state transitions and attribute
 * definitions) through the default database and the class-level caches. Each test commits rows
 * through Fixtures or direct setters, then calls refreshCache on one class or
 * Fixtures.refreshCaches so that cached lookups and relation arrays see the new rows, and reads
 * them back. The tests cover cascading deletes, column length limits, handles that are not
 * numbers, removal through the wrong owner, and single-row getters that find two rows. Names come
 * from Fixtures.name and are unique within the JVM, so rows from different tests do not match each
 * other's names.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.veltaza.util.genericstore.GenericStoreDO;

/** The definitions: types, enum types and values, state transitions, attribute definitions. */
public class DefinitionsTest {

  @Test
  public void typeDefinitionsAreWrittenReadChangedAndDeleted() throws Exception {
    String[] names = names("type");
    TypeDefinitionDO type = TypeDefinitionDO.createVirgin();
    type.setKEYVALUE(names[0]);
    type.setSHORTNAME(names[1]);
    type.setLONGNAME(names[2]);
    type.setXMLNAME(names[3]);
    type.commit();
    String handle = type.getHandle();
    // The cached lookup below sees the committed row only after this refresh.
    TypeDefinitionDO.refreshCache();

    TypeDefinitionDO cached = TypeDefinitionDO.findCachedObjectByHandle(handle);
    assertArrayEquals(names, names(cached));
    assertTrue(Collections.list(TypeDefinitionDO.getCacheContents()).contains(cached));
    // A lookup by OID must return the same four names as the cached copy.
    assertArrayEquals(names, names(TypeDefinitionDO.createExisting(type.getOId().toBigDecimal())));

    // The change goes through a separate instance read by handle, so the cache sees it only after
    // the next refresh.
    TypeDefinitionDO read = TypeDefinitionDO.createExisting(handle);
    read.setLONGNAME("changed");
    read.commit();
    TypeDefinitionDO.refreshCache();
    names[2] = "changed";
    assertArrayEquals(names, names(TypeDefinitionDO.findCachedObjectByHandle(handle)));

    read.delete();
    TypeDefinitionDO.refreshCache();
    // After delete and refresh, both the cache and the database lookup give null.
    assertNull(TypeDefinitionDO.findCachedObjectByHandle(handle));
    assertNull(TypeDefinitionDO.createExisting(handle));
  }

  @Test
  public void enumValuesAreAddedListedAndRemoved() throws Exception {
    String[] typeNames = names("etype");
    EnumTypeDefinitionDO type = EnumTypeDefinitionDO.createVirgin();
    type.setKEYVALUE(typeNames[0]);
    type.setSHORTNAME(typeNames[1]);
    type.setLONGNAME(typeNames[2]);
    type.setXMLNAME(typeNames[3]);
    type.commit();
    String[] names = names("open");
    EnumValueDefinitionDO open = EnumValueDefinitionDO.createVirgin();
    open.setKEYVALUE(names[0]);
    open.setSHORTNAME(names[1]);
    open.setLONGNAME(names[2]);
    open.setXMLNAME(names[3]);
    open.setBEGINSTATE(true);
    // addEnumValueDefinitionDO writes the value, so open needs no commit; closed gets its end
    // state after being written and therefore needs its own commit.
    type.addEnumValueDefinitionDO(open);
    EnumValueDefinitionDO closed = Fixtures.enumValue(type, "closed");
    closed.setENDSTATE(true);
    closed.commit();
    Fixtures.refreshCaches();

    assertArrayEquals(typeNames, names(EnumTypeDefinitionDO.createExisting(type.getHandle())));
    // Handles are compared as sets, so the order in which the array lists values does not matter.
    assertEquals(handles(open, closed), handles(type.getEnumValueDefinitionDOArray()));
    assertEquals(2, type.getEnumValueDefinitionDOArrayCount());
    EnumValueDefinitionDO read = EnumValueDefinitionDO.createExisting(open.getHandle());
    assertArrayEquals(names, names(read));
    assertTrue(read.getBEGINSTATE());
    assertFalse(read.getENDSTATE());
    assertEquals(type.getHandle(), read.getENUMTYPEDEFINITIONOID().getHandle());
    read = EnumValueDefinitionDO.createExisting(closed.getHandle());
    assertFalse(read.getBEGINSTATE());
    assertTrue(read.getENDSTATE());

    // Removing open lowers the count from 2 to 1 once the caches are refreshed.
    type.removeEnumValueDefinitionDO(open);
    Fixtures.refreshCaches();
    assertEquals(handles(closed), handles(type.getEnumValueDefinitionDOArray()));
    assertEquals(1, type.getEnumValueDefinitionDOArrayCount());
  }

  @Test
  public void stateTransitionsAreListedFromBothEndsAndRemoved() throws Exception {
    EnumTypeDefinitionDO type = Fixtures.enumType("st");
    EnumValueDefinitionDO a = Fixtures.enumValue(type, "a");
    EnumValueDefinitionDO b = Fixtures.enumValue(type, "b");
    EnumValueDefinitionDO c = Fixtures.enumValue(type, "c");
    StateTransitionDO ab = StateTransitionDO.createVirgin();
    ab.setENUMVALUEDEFINITIONTOOID(b);
    // ab runs from a to b and is added through a's FROM list; cb runs from c to b and is added
    // through b's TO list, so b's TO list ends up holding both.
    a.addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(ab);
    StateTransitionDO cb = StateTransitionDO.createVirgin();
    cb.setENUMVALUEDEFINITIONFROMOID(c);
    b.addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(cb);
    Fixtures.refreshCaches();

    assertEquals(handles(ab), handles(a.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID()));
    assertEquals(handles(ab, cb), handles(b.getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOID()));
    assertEquals(handles(cb), handles(c.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID()));
    assertEquals(0, a.getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOIDCount());
    assertEquals(0, b.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount());
    assertEquals(2, b.getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOIDCount());
    assertEquals(1, c.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount());

    // Each transition is removed through the other end from the one it was added through; only the
    // transition cache is refreshed before the counts are read.
    b.removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(ab);
    c.removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(cb);
    StateTransitionDO.refreshCache();
    assertEquals(0, a.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount());
    assertEquals(0, b.getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOID().length);
  }

  @Test
  public void attributeDefinitionsKeepTheirFieldsAndEnumType() throws Exception {
    EnumTypeDefinitionDO colours = Fixtures.enumType("colours");
    String[] names = names("colour");
    AttributeDefinitionDO colour = AttributeDefinitionDO.createVirgin();
    colour.setKEYVALUE(names[0]);
    colour.setSHORTNAME(names[1]);
    colour.setLONGNAME(names[2]);
    colour.setXMLNAME(names[3]);
    colour.setATTRTYPE("E");
    // The scale is later compared with compareTo, so a stored 2 and 2.00 count as equal.
    colour.setATTRSCALE(new BigDecimal("2"));
    colour.setTRANSLATEATTR(true);
    colour.setATTROBJECTCLASS("org.example.Paint");
    colours.addAttributeDefinitionDO(colour);
    AttributeDefinitionDO plain = Fixtures.attribute("plain", "S", null);
    Fixtures.refreshCaches();

    AttributeDefinitionDO read = AttributeDefinitionDO.createExisting(colour.getOId().toBigDecimal());
    assertArrayEquals(names, names(read));
    assertEquals("E", read.getATTRTYPE());
    assertEquals(0, new BigDecimal("2").compareTo(read.getATTRSCALE()));
    assertTrue(read.getTRANSLATEATTR());
    assertEquals("org.example.Paint", read.getATTROBJECTCLASS());
    assertEquals(colours.getHandle(), read.getENUMTYPEDEFINITIONOID().getHandle());
    read = AttributeDefinitionDO.createExisting(plain.getHandle());
    assertEquals("S", read.getATTRTYPE());
    assertFalse(read.getTRANSLATEATTR());
    // plain never sets TRANSLATEATTR or an enum type, so it reads back as false and null, and it
    // is left out of the colours array.
    assertNull(read.getENUMTYPEDEFINITIONOID());
    assertEquals(handles(colour), handles(colours.getAttributeDefinitionDOArray()));
    assertEquals(1, colours.getAttributeDefinitionDOArrayCount());
  }

  @Test
  public void deletingDefinitionsDeletesWhatUsesThem() throws Exception {
    EnumTypeDefinitionDO type = Fixtures.enumType("del");
    EnumValueDefinitionDO before = Fixtures.enumValue(type, "before");
    EnumValueDefinitionDO doomed = Fixtures.enumValue(type, "doomed");
    EnumValueDefinitionDO after = Fixtures.enumValue(type, "after");
    // in runs before -> doomed and out runs doomed -> after, so deleting doomed must touch both of
    // its neighbours.
    StateTransitionDO in = StateTransitionDO.createVirgin();
    in.setENUMVALUEDEFINITIONFROMOID(before);
    doomed.addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(in);
    StateTransitionDO out = StateTransitionDO.createVirgin();
    out.setENUMVALUEDEFINITIONTOOID(after);
    doomed.addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(out);
    AttributeDefinitionDO status = Fixtures.attribute("status", "E", type);
    GenericObjectDO object = Fixtures.object(Fixtures.type("deltype"));
    Fixtures.refreshCaches();
    AttributeEnumValueDO value = AttributeEnumValueDO.createVirgin();
    value.setATTRIBUTEDEFINITIONOID(status);
    value.setENUMVALUEDEFINITIONOID(doomed);
    object.addAttributeEnumValueDO(value);
    // The enum value of the object points at doomed, which the delete below must remove as well.
    assertEquals(1, object.getAttributeEnumValueDOArrayCount());

    doomed.delete();
    Fixtures.refreshCaches();
    assertEquals(0, before.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount());
    assertEquals(0, after.getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOIDCount());
    // Deleting doomed removes both transitions and the object's attribute value, but leaves the
    // other two enum values.
    assertEquals(0, object.getAttributeEnumValueDOArrayCount());
    assertEquals(handles(before, after), handles(type.getEnumValueDefinitionDOArray()));

    // Deleting the type also takes its remaining values and the attribute definition that refers
    // to it out of the caches.
    type.delete();
    Fixtures.refreshCaches();
    assertNull(EnumTypeDefinitionDO.findCachedObjectByHandle(type.getHandle()));
    assertNull(EnumValueDefinitionDO.findCachedObjectByHandle(before.getHandle()));
    assertNull(EnumValueDefinitionDO.findCachedObjectByHandle(after.getHandle()));
    assertNull(AttributeDefinitionDO.findCachedObjectByHandle(status.getHandle()));
  }

  @Test
  public void namesLongerThanTheirColumnAreRefused() throws Exception {
    TypeDefinitionDO type = TypeDefinitionDO.createVirgin();
    EnumTypeDefinitionDO enumType = EnumTypeDefinitionDO.createVirgin();
    EnumValueDefinitionDO enumValue = EnumValueDefinitionDO.createVirgin();
    AttributeDefinitionDO attribute = AttributeDefinitionDO.createVirgin();
    // Each call checks that one column accepts exactly its MaxLength in characters and refuses one
    // more.
    assertLimit(TypeDefinitionDO.SHORTNAME_MaxLength, type::setSHORTNAME);
    assertLimit(TypeDefinitionDO.XMLNAME_MaxLength, type::setXMLNAME);
    assertLimit(EnumTypeDefinitionDO.SHORTNAME_MaxLength, enumType::setSHORTNAME);
    assertLimit(EnumTypeDefinitionDO.LONGNAME_MaxLength, enumType::setLONGNAME);
    assertLimit(EnumValueDefinitionDO.SHORTNAME_MaxLength, enumValue::setSHORTNAME);
    assertLimit(EnumValueDefinitionDO.KEYVALUE_MaxLength, enumValue::setKEYVALUE);
    assertLimit(AttributeDefinitionDO.SHORTNAME_MaxLength, attribute::setSHORTNAME);
    assertLimit(AttributeDefinitionDO.ATTRTYPE_MaxLength, attribute::setATTRTYPE);
  }

  @Test
  public void handlesThatAreNoNumberGiveNull() throws Exception {
    // A handle that is not a number gives null rather than an exception for every definition
    // class.
    assertNull(TypeDefinitionDO.createExisting("type"));
    assertNull(EnumTypeDefinitionDO.createExisting("enum"));
    assertNull(EnumValueDefinitionDO.createExisting("value"));
    assertNull(StateTransitionDO.createExisting("step"));
    assertNull(AttributeDefinitionDO.createExisting("attribute"));
  }

  @Test
  public void removingAMemberOfAnotherDefinitionThrowsAndDeletesNothing() throws Exception {
    EnumTypeDefinitionDO mine = Fixtures.enumType("mine");
    EnumTypeDefinitionDO other = Fixtures.enumType("other");
    EnumValueDefinitionDO value = Fixtures.enumValue(other, "value");
    EnumValueDefinitionDO next = Fixtures.enumValue(other, "next");
    StateTransitionDO step = StateTransitionDO.createVirgin();
    step.setENUMVALUEDEFINITIONTOOID(next);
    value.addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(step);
    AttributeDefinitionDO attribute = Fixtures.attribute("attr", "E", other);
    Fixtures.refreshCaches();

    // Each removal through an owner the member does not belong to must throw DataObjectException.
    try {
      mine.removeEnumValueDefinitionDO(value);
      fail("removed a value of another enum type");
    } catch (DataObjectException expected) {
    }
    try {
      mine.removeAttributeDefinitionDO(attribute);
      fail("removed an attribute definition of another enum type");
    } catch (DataObjectException expected) {
    }
    try {
      next.removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(step);
      fail("removed a transition from another value");
    } catch (DataObjectException expected) {
    }
    try {
      value.removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(step);
      fail("removed a transition to another value");
    } catch (DataObjectException expected) {
    }
    // The counts are read after a refresh, so they show what is in the database and prove that
    // none of the four failed removals deleted anything.
    Fixtures.refreshCaches();
    assertEquals(2, other.getEnumValueDefinitionDOArrayCount());
    assertEquals(1, other.getAttributeDefinitionDOArrayCount());
    assertEquals(1, value.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount());
  }

  @Test
  public void uniqueLookupsWithTwoMatchesThrow() throws Exception {
    EnumTypeDefinitionDO type = Fixtures.enumType("uniq");
    EnumValueDefinitionDO first = Fixtures.enumValue(type, "first");
    EnumValueDefinitionDO second = Fixtures.enumValue(type, "second");
    Fixtures.attribute("one", "E", type);
    Fixtures.attribute("two", "E", type);
    // Two transitions with the same ends, so second's TO list holds two rows.
    for (int i = 0; i < 2; i++) {
      StateTransitionDO step = StateTransitionDO.createVirgin();
      step.setENUMVALUEDEFINITIONTOOID(second);
      first.addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(step);
    }
    Fixtures.refreshCaches();

    try {
      // A single-row getter with two matches must throw NonUniqueQueryException rather than pick
      // one.
      type.getEnumValueDefinitionDO();
      fail("two enum values gave one");
    } catch (NonUniqueQueryException expected) {
    }
    try {
      type.getAttributeDefinitionDO();
      fail("two attribute definitions gave one");
    } catch (NonUniqueQueryException expected) {
    }
    try {
      second.getStateTransitionDO_ENUMVALUEDEFINITIONTOOID();
      fail("two transitions gave one");
    } catch (NonUniqueQueryException expected) {
    }
  }

  /**
   * Lets assertLimit take setter method references that throw checked exceptions.
   */
  private interface Setter {
    void set(String value) throws Exception;
  }

  /**
   * With max 3, "xxx" must be accepted and "xxxx" refused with DataObjectException; if the first
   * set throws, the exception propagates and the test fails.
   */
  private static void assertLimit(int max, Setter setter) throws Exception {
    String longest = String.join("", Collections.nCopies(max, "x"));
    setter.set(longest);
    try {
      setter.set(longest + "x");
      fail("a value of " + (max + 1) + " characters was accepted");
    } catch (DataObjectException expected) {
    }
  }

  /** Distinct values for KEYVALUE, SHORTNAME, LONGNAME and XMLNAME. */
  private static String[] names(String prefix) {
    // If the counter gives 7 with prefix "type", this yields "type7-key", "type7", "type7-long"
    // and "type7-xml".
    String name = Fixtures.name(prefix);
    return new String[] {name + "-key", name, name + "-long", name + "-xml"};
  }

  /**
   * Same order as names(prefix), so assertArrayEquals compares the fields position by position.
   */
  private static String[] names(TypeDefinitionDO d) throws Exception {
    return new String[] {d.getKEYVALUE(), d.getSHORTNAME(), d.getLONGNAME(), d.getXMLNAME()};
  }

  private static String[] names(EnumTypeDefinitionDO d) throws Exception {
    return new String[] {d.getKEYVALUE(), d.getSHORTNAME(), d.getLONGNAME(), d.getXMLNAME()};
  }

  private static String[] names(EnumValueDefinitionDO d) throws Exception {
    return new String[] {d.getKEYVALUE(), d.getSHORTNAME(), d.getLONGNAME(), d.getXMLNAME()};
  }

  private static String[] names(AttributeDefinitionDO d) throws Exception {
    return new String[] {d.getKEYVALUE(), d.getSHORTNAME(), d.getLONGNAME(), d.getXMLNAME()};
  }

  /**
   * A Set, so order and duplicates are ignored when comparing relation arrays.
   */
  private static Set<String> handles(GenericStoreDO... objects) throws Exception {
    Set<String> handles = new HashSet<>();
    for (GenericStoreDO object : objects) {
      handles.add(object.getHandle());
    }
    return handles;
  }
}
