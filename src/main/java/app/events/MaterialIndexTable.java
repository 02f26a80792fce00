/*
 * Builds, when the class initializes, an int table that holds case numbers 1 to 95 at the
 * positions the index helpers return, and leaves 0 wherever no case lands. The static block sizes
 * the table from materialValues(). For each case it then fetches a material, passes it to its own
 * indexOfMaterial helper and stores the case number at the returned position. materialValues and
 * every helper are backed by lazily linked call sites. On first call each one takes the shared
 * bootstrap handle cached in slot 1, runs bootstrap through LinkageCell.site, and caches the
 * resulting ConstantCallSite, or the LinkageError raised, in its own slot of LinkageCell.cells;
 * later calls reuse that slot.
 */
package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

/**
 * Package-private with only static members; apart from the table field and the static block, every
 * member is private.
 */
class MaterialIndexTable {

	static int[] materialIndex;
	
	// Maps each material's index to its case number; materials this server version lacks are skipped.
	static {
		// Sizes the table by the length of the array materialValues() returns, and hands it to
		// ReflectiveLinker.setStaticField under the id 1123716855. Each step below reads it back
		// with getStaticField under that same id, so the id must match in all of them. A helper
		// result below 0 or at or past that length would make a store throw
		// ArrayIndexOutOfBoundsException, which no catch here handles, and class initialization
		// would then fail.
		ReflectiveLinker.setStaticField(1123716855, (new int[((Material[])MaterialIndexTable.materialValues()).length]));
		// Case 1: the material fetched under its id goes to indexOfMaterial1, and the int it
		// returns picks the entry that receives 1. A NoSuchFieldError from the fetch or the helper
		// leaves that entry at 0, because new int arrays start zeroed; any other error escapes the
		// static block.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial1((Material)ReflectiveLinker.getStaticField(155094776))] = (int)1;
		} catch (NoSuchFieldError ex) {};
		// Each later step repeats that pattern with its own helper and material id, and the helper
		// number always equals the stored case, so indexOfMaterial2 fills case 2.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial2((Material)ReflectiveLinker.getStaticField(452235005))] = (int)2;
		} catch (NoSuchFieldError ex) {};
		// If two steps return the same position, the later case overwrites the earlier one: were
		// steps 3 and 4 both to return 10, entry 10 would end up holding 4.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial3((Material)ReflectiveLinker.getStaticField(1441500938))] = (int)3;
		} catch (NoSuchFieldError ex) {};
		// The empty catch bodies record nothing, so an entry still at 0 is the only trace of a
		// skipped case.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial4((Material)ReflectiveLinker.getStaticField(348491943))] = (int)4;
		} catch (NoSuchFieldError ex) {};
		// Each helper is called once, here, so this call is also the one that links its slot.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial5((Material)ReflectiveLinker.getStaticField(1522962222))] = (int)5;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial6((Material)ReflectiveLinker.getStaticField(-372863092))] = (int)6;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial7((Material)ReflectiveLinker.getStaticField(-2060284170))] = (int)7;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial8((Material)ReflectiveLinker.getStaticField(523276456))] = (int)8;
		} catch (NoSuchFieldError ex) {};
		// The material argument is evaluated before the helper runs, so a NoSuchFieldError from
		// the fetch means the helper for this case is never called and its slot stays empty.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial9((Material)ReflectiveLinker.getStaticField(-728527101))] = (int)9;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial10((Material)ReflectiveLinker.getStaticField(112430852))] = (int)10;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial11((Material)ReflectiveLinker.getStaticField(-142766343))] = (int)11;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial12((Material)ReflectiveLinker.getStaticField(1569427202))] = (int)12;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial13((Material)ReflectiveLinker.getStaticField(1153404671))] = (int)13;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial14((Material)ReflectiveLinker.getStaticField(1880461176))] = (int)14;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial15((Material)ReflectiveLinker.getStaticField(166498173))] = (int)15;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial16((Material)ReflectiveLinker.getStaticField(218009462))] = (int)16;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial17((Material)ReflectiveLinker.getStaticField(-799436969))] = (int)17;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial18((Material)ReflectiveLinker.getStaticField(1998688000))] = (int)18;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial19((Material)ReflectiveLinker.getStaticField(-1722183931))] = (int)19;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial20((Material)ReflectiveLinker.getStaticField(-1470329090))] = (int)20;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial21((Material)ReflectiveLinker.getStaticField(1978110123))] = (int)21;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial22((Material)ReflectiveLinker.getStaticField(-2040360788))] = (int)22;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial23((Material)ReflectiveLinker.getStaticField(1443991297))] = (int)23;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial24((Material)ReflectiveLinker.getStaticField(-1198288726))] = (int)24;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial25((Material)ReflectiveLinker.getStaticField(-1616473913))] = (int)25;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial26((Material)ReflectiveLinker.getStaticField(-470511416))] = (int)26;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial27((Material)ReflectiveLinker.getStaticField(317296845))] = (int)27;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial28((Material)ReflectiveLinker.getStaticField(1136562374))] = (int)28;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial29((Material)ReflectiveLinker.getStaticField(-504590125))] = (int)29;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial30((Material)ReflectiveLinker.getStaticField(956469460))] = (int)30;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial31((Material)ReflectiveLinker.getStaticField(-2034462519))] = (int)31;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial32((Material)ReflectiveLinker.getStaticField(1543475410))] = (int)32;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial33((Material)ReflectiveLinker.getStaticField(-1854959409))] = (int)33;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial34((Material)ReflectiveLinker.getStaticField(-1928097584))] = (int)34;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial35((Material)ReflectiveLinker.getStaticField(237342933))] = (int)35;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial36((Material)ReflectiveLinker.getStaticField(-1277456178))] = (int)36;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial37((Material)ReflectiveLinker.getStaticField(1468829883))] = (int)37;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial38((Material)ReflectiveLinker.getStaticField(1222217916))] = (int)38;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial39((Material)ReflectiveLinker.getStaticField(-1960210223))] = (int)39;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial40((Material)ReflectiveLinker.getStaticField(751341754))] = (int)40;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial41((Material)ReflectiveLinker.getStaticField(-1916890985))] = (int)41;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial42((Material)ReflectiveLinker.getStaticField(249663640))] = (int)42;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial43((Material)ReflectiveLinker.getStaticField(-525954915))] = (int)43;
		} catch (NoSuchFieldError ex) {};
		// Steps are independent: a skipped case here has no effect on the entries written by
		// earlier or later steps.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial44((Material)ReflectiveLinker.getStaticField(-176516970))] = (int)44;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial45((Material)ReflectiveLinker.getStaticField(-867659613))] = (int)45;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial46((Material)ReflectiveLinker.getStaticField(-1765437276))] = (int)46;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial47((Material)ReflectiveLinker.getStaticField(1696764057))] = (int)47;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial48((Material)ReflectiveLinker.getStaticField(-2137616222))] = (int)48;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial49((Material)ReflectiveLinker.getStaticField(-467693409))] = (int)49;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial50((Material)ReflectiveLinker.getStaticField(84971680))] = (int)50;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial51((Material)ReflectiveLinker.getStaticField(-526610267))] = (int)51;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial52((Material)ReflectiveLinker.getStaticField(712609950))] = (int)52;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial53((Material)ReflectiveLinker.getStaticField(1002672331))] = (int)53;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial54((Material)ReflectiveLinker.getStaticField(887853260))] = (int)54;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial55((Material)ReflectiveLinker.getStaticField(1749782689))] = (int)55;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial56((Material)ReflectiveLinker.getStaticField(-1113747254))] = (int)56;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial57((Material)ReflectiveLinker.getStaticField(-1014001561))] = (int)57;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial58((Material)ReflectiveLinker.getStaticField(-264859544))] = (int)58;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial59((Material)ReflectiveLinker.getStaticField(1146785901))] = (int)59;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial60((Material)ReflectiveLinker.getStaticField(-58421403))] = (int)60;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial61((Material)ReflectiveLinker.getStaticField(-1296265378))] = (int)61;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial62((Material)ReflectiveLinker.getStaticField(-2044817578))] = (int)62;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial63((Material)ReflectiveLinker.getStaticField(1009618776))] = (int)63;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial64((Material)ReflectiveLinker.getStaticField(1070108515))] = (int)64;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial65((Material)ReflectiveLinker.getStaticField(-187723932))] = (int)65;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial66((Material)ReflectiveLinker.getStaticField(1949994841))] = (int)66;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial67((Material)ReflectiveLinker.getStaticField(-783249571))] = (int)67;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial68((Material)ReflectiveLinker.getStaticField(-489058462))] = (int)68;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial69((Material)ReflectiveLinker.getStaticField(1701810015))] = (int)69;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial70((Material)ReflectiveLinker.getStaticField(-383414432))] = (int)70;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial71((Material)ReflectiveLinker.getStaticField(1235062650))] = (int)71;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial72((Material)ReflectiveLinker.getStaticField(-1463119770))] = (int)72;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial73((Material)ReflectiveLinker.getStaticField(601395315))] = (int)73;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial74((Material)ReflectiveLinker.getStaticField(-940928908))] = (int)74;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial75((Material)ReflectiveLinker.getStaticField(-692481943))] = (int)75;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial76((Material)ReflectiveLinker.getStaticField(449220722))] = (int)76;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial77((Material)ReflectiveLinker.getStaticField(232624239))] = (int)77;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial78((Material)ReflectiveLinker.getStaticField(-1616015248))] = (int)78;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial79((Material)ReflectiveLinker.getStaticField(395087989))] = (int)79;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial80((Material)ReflectiveLinker.getStaticField(-1468493714))] = (int)80;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial81((Material)ReflectiveLinker.getStaticField(-1799974821))] = (int)81;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial82((Material)ReflectiveLinker.getStaticField(1571262556))] = (int)82;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial83((Material)ReflectiveLinker.getStaticField(525963377))] = (int)83;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial84((Material)ReflectiveLinker.getStaticField(-774729839))] = (int)84;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial85((Material)ReflectiveLinker.getStaticField(667193211))] = (int)85;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial86((Material)ReflectiveLinker.getStaticField(1710133141))] = (int)86;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial87((Material)ReflectiveLinker.getStaticField(-100364198))] = (int)87;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial88((Material)ReflectiveLinker.getStaticField(596152503))] = (int)88;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial89((Material)ReflectiveLinker.getStaticField(-394620744))] = (int)89;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial90((Material)ReflectiveLinker.getStaticField(753373373))] = (int)90;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial91((Material)ReflectiveLinker.getStaticField(1702465718))] = (int)91;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial92((Material)ReflectiveLinker.getStaticField(1934069955))] = (int)92;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial93((Material)ReflectiveLinker.getStaticField(-187068220))] = (int)93;
		} catch (NoSuchFieldError ex) {};
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial94((Material)ReflectiveLinker.getStaticField(-1150512967))] = (int)94;
		} catch (NoSuchFieldError ex) {};
		// Case 95 is the last step; it is filled through slot 96, the final cell of
		// LinkageCell.cells.
		try {
			((int[])ReflectiveLinker.getStaticField(1123716855))[MaterialIndexTable.indexOfMaterial95((Material)ReflectiveLinker.getStaticField(34508994))] = (int)95;
		} catch (NoSuchFieldError ex) {};
	}

	// Caches each lazily linked call site, or the linkage error it raised, by slot.
	private static final class LinkageCell {

		/**
		 * Slot 0 belongs to materialValues and slot 1 to bootstrapHandle. Slots 2 to 96 belong to
		 * indexOfMaterial1 to 95, where helper N uses slot N+1, which gives the length of 97.
		 * Adding a helper needs a larger length, or get and compareAndSet throw
		 * IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<LinkageCell>(97);
		/**
		 * The linked object: a CallSite in the link slots or a MethodHandle in slot 1; null
		 * whenever error is set.
		 */
		final Object value;
		/**
		 * Set only when linking failed; get() then throws it instead of returning value.
		 */
		final LinkageError error;

		LinkageCell(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Publishes a new cell only if the slot is still empty, then returns whatever the slot
		 * holds. A caller that loses the race therefore gets the winner's cell and its own is
		 * dropped. Nothing here clears a slot, so a cached failure is rethrown on every later
		 * call.
		 */
		static LinkageCell keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new LinkageCell(value, error));
			return cells.get(cell);
		}

		/**
		 * Throws the same error instance each time, so its stack trace shows where linking first
		 * failed rather than the later caller.
		 */
		Object get() {
			if (this.error != null) throw this.error;
			return this.value;
		}

		/**
		 * Runs the bootstrap handle and checks its result before anything is cached. The result
		 * must be a CallSite whose target type equals the requested MethodType, which is the type
		 * the caller later uses with invokeExact.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// The arguments are the lookup, the encoded id and the requested MethodType, in
				// the order bootstrap takes them.
				Object made = bootstrap.invokeWithArguments(arguments);
				// A result that is not a CallSite, null included, becomes ClassCastException,
				// which the catch below wraps in BootstrapMethodError.
				if (!(made instanceof CallSite)) throw new ClassCastException();
				// For an index helper the requested type is (Object)int, so a site whose target
				// is, say, (Object)Object is rejected here rather than failing later at
				// invokeExact.
				if (!((CallSite)made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				// Errors pass through unchanged, including LinkageErrors from bootstrapHandle() or
				// from bootstrap; callers cache only those that are LinkageErrors.
				throw error;
			} catch (Throwable thrown) {
				// Everything else, checked or unchecked, such as a NumberFormatException from a
				// malformed id, is wrapped in BootstrapMethodError, a LinkageError, so the calling
				// helper caches it.
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Runs a bootstrap that yields a value rather than a call site, with the same error policy
		 * as site(): Errors pass through and anything else is wrapped in BootstrapMethodError.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// Requires at least two bootstrap parameters with MethodHandles.Lookup first; any
				// other shape is rejected before the bootstrap runs.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				// arguments[2] is taken as a Class, and identity for that class converts the
				// bootstrap result to it, so a result of another type fails with
				// ClassCastException, which is wrapped below.
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Converts a reflection exception into a LinkageError so that slot 1 can cache it in the
		 * same form as every other link failure.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as it is, without a new wrapper.
			if (thrown.getCause() instanceof LinkageError) return (LinkageError)thrown.getCause();
			// IncompatibleClassChangeError is the fallback for any other subtype, for example
			// ClassNotFoundException.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			// The three checks replace the fallback in turn; these exception types are separate
			// subclasses of ReflectiveOperationException, so at most one of them matches.
			if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			// The new error was built with only a message, so initCause can be called once here.
			// The cause is the original cause when present, otherwise the exception itself: a
			// NoSuchMethodException with no cause becomes the cause of the NoSuchMethodError.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Rethrows any throwable without wrapping. The cast to T is erased, and at each call T is
		 * inferred as RuntimeException, so checked exceptions from invokeExact need no throws
		 * clause. The RuntimeException return type is never produced; it lets callers write throw
		 * pass(...) so the compiler sees control ending there.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T)thrown;
		}
	}

	// Bootstrap: resolves the method whose id is given in base 32 and binds it to a constant call site.
	private static Object bootstrap(Object lookup, Object encodedId, Object type) {
		try {
			// Never runs. It only keeps the ClassNotFoundException catch below legal whatever
			// findMethod declares, since catching a checked exception that the try cannot throw is
			// a compile error.
			if (false) {
				throw (ClassNotFoundException) null;
			}
			// Parses the id in base 32 (for instance "10" gives 32 and "v" gives 31), gets the
			// method with that number from ReflectiveLinker.findMethod, and unreflects it with the
			// caller's lookup. asType adapts it to the requested type or throws
			// WrongMethodTypeException, which site() wraps. A ConstantCallSite never changes its
			// target, so caching it per slot loses nothing.
			return new ConstantCallSite(((MethodHandles.Lookup)lookup).unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String)encodedId, 32))).asType((MethodType)type));
		} catch (ClassNotFoundException | IllegalAccessException e) {
			throw new BootstrapMethodError(e);
		}
	}

	/**
	 * Links slot 0 once, then returns what its zero-argument target produces; the static block
	 * calls it first and casts the result to Material[] for the table length.
	 */
	private static Object materialValues() {
		// A plain read; once the slot is filled, the linking branch is skipped.
		LinkageCell linked = LinkageCell.cells.get(0);
		if (linked == null) {
			try {
				// bootstrapHandle() runs inside this try, so failing to find bootstrap is caught here as
				// well and cached in slot 0 as well as slot 1. Threads arriving together may each
				// run the bootstrap, but keep() holds on to one result.
				linked = LinkageCell.keep(0, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1h4p3sk", materialsType()), null);
			} catch (LinkageError linkage) {
				// The failure is stored so later calls rethrow it through get() without running
				// bootstrap again.
				linked = LinkageCell.keep(0, null, linkage);
			}
		}
		try {
			// invokeExact needs the call's symbolic type to equal materialsType(): no arguments
			// and an Object result, which holds because the value is returned as Object. Casting
			// it here, or changing this method's return type, would throw
			// WrongMethodTypeException.
			return ((CallSite)linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			// A cached LinkageError from get() and anything the target throws both leave here
			// unwrapped.
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// Slot 1 holds the one handle to bootstrap that every call site bootstraps with. A failure to
		// find it is cached too, so every later link attempt rethrows it.
		LinkageCell linked = LinkageCell.cells.get(1);
		if (linked == null) {
			try {
				// findStatic needs bootstrapType() to match bootstrap's declared signature exactly.
				// Otherwise it throws NoSuchMethodException, which failure() turns into
				// NoSuchMethodError.
				linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(MaterialIndexTable.class, "bootstrap", bootstrapType()), null);
			} catch (ReflectiveOperationException reflection) {
				// NoSuchMethodException or IllegalAccessException from findStatic arrive here and
				// are converted, so slot 1 caches a LinkageError in every failure case this method
				// catches.
				linked = LinkageCell.keep(1, null, LinkageCell.failure(reflection));
			} catch (LinkageError linkage) {
				// A LinkageError thrown by findStatic itself is stored unchanged.
				linked = LinkageCell.keep(1, null, linkage);
			}
		}
		// Slot 1 only ever receives a MethodHandle or an error, so this cast succeeds whenever
		// get() returns.
		return (MethodHandle)linked.get();
	}

	private static MethodType bootstrapType() {
		// Three Object parameters and an Object return, matching bootstrap exactly.
		Class<?>[] parameters = {Object.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * No parameters and an Object result: the type materialValues uses with invokeExact, and the
	 * type site() demands of slot 0's target.
	 */
	private static MethodType materialsType() {
		Class<?>[] parameters = {};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Returns the int the linked target computes for material, linking slot 2 on first use. All 95
	 * index helpers pass the same id, so they resolve the same method. Each one still links and
	 * caches its own call site, so a failure cached in one slot leaves the other slots untouched.
	 */
	private static int indexOfMaterial1(Object material) {
		LinkageCell linked = LinkageCell.cells.get(2);
		if (linked == null) {
			try {
				// bootstrapHandle() runs first; if slot 1 already holds a failure, that
				// LinkageError is caught below and copied into slot 2.
				linked = LinkageCell.keep(2, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(2, null, linkage);
			}
		}
		try {
			// The Object parameter and the (int) cast give exactly the (Object)int type; passing a
			// Material-typed variable here would change the symbolic type and the call would
			// throw.
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			// A target exception leaves unwrapped, and the static block swallows only
			// NoSuchFieldError.
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * One Object parameter and an int result, matching the Object argument and (int) cast of every
	 * invokeExact in the index helpers.
	 */
	private static MethodType indexType() {
		Class<?>[] parameters = {Object.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Slot 3 holds this helper's site; the static block passes it only the material for case 2 and
	 * uses the returned int, whatever it is, as the table position.
	 */
	private static int indexOfMaterial2(Object material) {
		LinkageCell linked = LinkageCell.cells.get(3);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(3, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(3, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 4, case 3. The body differs from its neighbours only in the slot number, which must
	 * stay unique: a helper pointed at another's slot would reuse that helper's site or cached
	 * failure.
	 */
	private static int indexOfMaterial3(Object material) {
		LinkageCell linked = LinkageCell.cells.get(4);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(4, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(4, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 5, case 4. Called once, during class initialization, so this call is also the one that
	 * runs bootstrap for slot 5.
	 */
	private static int indexOfMaterial4(Object material) {
		LinkageCell linked = LinkageCell.cells.get(5);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(5, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(5, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 6, case 5. A LinkageError cached in slot 6 reaches the static block unchanged; unless
	 * it is a NoSuchFieldError, it stops class initialization.
	 */
	private static int indexOfMaterial5(Object material) {
		LinkageCell linked = LinkageCell.cells.get(6);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(6, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(6, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 7, case 6. The material arrives typed as Object to match indexType(); the Material cast
	 * happens only at the caller.
	 */
	private static int indexOfMaterial6(Object material) {
		LinkageCell linked = LinkageCell.cells.get(7);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(7, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(7, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 8, case 7. A result at or past the table length makes the static block's store throw,
	 * and so does a negative one.
	 */
	private static int indexOfMaterial7(Object material) {
		LinkageCell linked = LinkageCell.cells.get(8);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(8, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(8, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 9, case 8. MethodHandles.lookup() is evaluated inside this class, so bootstrap
	 * unreflects with this class's access rights.
	 */
	private static int indexOfMaterial8(Object material) {
		LinkageCell linked = LinkageCell.cells.get(9);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(9, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(9, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 10, case 9. The id string is the same as helper 1's, so the same method number is
	 * parsed and resolved; only the slot differs.
	 */
	private static int indexOfMaterial9(Object material) {
		LinkageCell linked = LinkageCell.cells.get(10);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(10, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(10, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 11, case 10. A null material is handed to the target as it is; what follows depends on
	 * the resolved method, not on this helper.
	 */
	private static int indexOfMaterial10(Object material) {
		LinkageCell linked = LinkageCell.cells.get(11);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(11, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(11, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 12, case 11. Exceptions thrown by the target, as opposed to linking, are not cached, so
	 * a second call would run the target again.
	 */
	private static int indexOfMaterial11(Object material) {
		LinkageCell linked = LinkageCell.cells.get(12);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(12, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(12, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 13, case 12. If this helper returns the same position as an earlier one, case 12
	 * replaces the earlier value in that entry.
	 */
	private static int indexOfMaterial12(Object material) {
		LinkageCell linked = LinkageCell.cells.get(13);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(13, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(13, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 14, case 13. An Error that is not a LinkageError, such as OutOfMemoryError during
	 * linking, is not caught and leaves slot 14 empty, so a later call would try linking again.
	 */
	private static int indexOfMaterial13(Object material) {
		LinkageCell linked = LinkageCell.cells.get(14);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(14, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(14, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 15, case 14. Slot 1 is read before slot 15 is linked; when slot 1 already holds a
	 * failure, slot 15 caches that same error object.
	 */
	private static int indexOfMaterial14(Object material) {
		LinkageCell linked = LinkageCell.cells.get(15);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(15, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(15, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 16, case 15. invokeExact demands exactly (Object)int, which site() checked against
	 * indexType() before the site was cached.
	 */
	private static int indexOfMaterial15(Object material) {
		LinkageCell linked = LinkageCell.cells.get(16);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(16, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(16, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 17, case 16. Once slot 17 holds a cell, this helper never calls bootstrapHandle() or
	 * site() again.
	 */
	private static int indexOfMaterial16(Object material) {
		LinkageCell linked = LinkageCell.cells.get(17);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(17, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(17, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 18, case 17. Each link passes a fresh MethodType from indexType(); MethodType.equals
	 * compares structure, so site()'s type check still succeeds.
	 */
	private static int indexOfMaterial17(Object material) {
		LinkageCell linked = LinkageCell.cells.get(18);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(18, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(18, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 19, case 18. If the material fetch for case 18 throws, this helper never runs and slot
	 * 19 stays empty.
	 */
	private static int indexOfMaterial18(Object material) {
		LinkageCell linked = LinkageCell.cells.get(19);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(19, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(19, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 20, case 19. Renumbering the case means changing only the constant stored in the static
	 * block; this helper has no knowledge of case 19.
	 */
	private static int indexOfMaterial19(Object material) {
		LinkageCell linked = LinkageCell.cells.get(20);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(20, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(20, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 21, case 20. A NumberFormatException from the id would arrive here as a
	 * BootstrapMethodError from site() and be cached in slot 21.
	 */
	private static int indexOfMaterial20(Object material) {
		LinkageCell linked = LinkageCell.cells.get(21);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(21, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(21, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 22, case 21. indexType() returns int, so no Integer is created between the target and
	 * the table.
	 */
	private static int indexOfMaterial21(Object material) {
		LinkageCell linked = LinkageCell.cells.get(22);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(22, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(22, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 23, case 22. Because keep() returns the slot's current cell, the site used here is
	 * whatever slot 23 holds, even if this call's own bootstrap result was dropped.
	 */
	private static int indexOfMaterial22(Object material) {
		LinkageCell linked = LinkageCell.cells.get(23);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(23, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(23, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 24, case 23. If bootstrap returned a site whose target has another type, site() rejects
	 * it and slot 24 caches the WrongMethodTypeException wrapped in BootstrapMethodError.
	 */
	private static int indexOfMaterial23(Object material) {
		LinkageCell linked = LinkageCell.cells.get(24);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(24, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(24, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 25, case 24. The try around invokeExact also covers get(), so a cached error and a
	 * target exception leave by the same path.
	 */
	private static int indexOfMaterial24(Object material) {
		LinkageCell linked = LinkageCell.cells.get(25);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(25, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(25, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 26, case 25. Like every index helper, its slot is one above its case number, because
	 * cells 0 and 1 belong to materialValues and the bootstrap handle.
	 */
	private static int indexOfMaterial25(Object material) {
		LinkageCell linked = LinkageCell.cells.get(26);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(26, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(26, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 27, case 26. The CallSite cast on the cached value succeeds after a successful link,
	 * because site() returns only CallSite instances.
	 */
	private static int indexOfMaterial26(Object material) {
		LinkageCell linked = LinkageCell.cells.get(27);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(27, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(27, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 28, case 27. Removing this helper means removing its static-block step too; the unused
	 * slot then has no effect on the others.
	 */
	private static int indexOfMaterial27(Object material) {
		LinkageCell linked = LinkageCell.cells.get(28);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(28, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(28, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 29, case 28. getTarget() is read on each call, and for a ConstantCallSite it returns
	 * the handle fixed at link time.
	 */
	private static int indexOfMaterial28(Object material) {
		LinkageCell linked = LinkageCell.cells.get(29);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(29, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(29, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 30, case 29. No field of this class is touched here; all state this helper shares lives
	 * in LinkageCell.cells.
	 */
	private static int indexOfMaterial29(Object material) {
		LinkageCell linked = LinkageCell.cells.get(30);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(30, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(30, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 31, case 30. Case 30 lands in the table only if both the material fetch and this call
	 * succeed; a NoSuchFieldError from either leaves the entry at 0.
	 */
	private static int indexOfMaterial30(Object material) {
		LinkageCell linked = LinkageCell.cells.get(31);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(31, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(31, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 32, case 31. The static block casts the fetched value to Material before calling, so a
	 * value of another type fails with an uncaught ClassCastException before slot 32 is linked.
	 */
	private static int indexOfMaterial31(Object material) {
		LinkageCell linked = LinkageCell.cells.get(32);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(32, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(32, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 33, case 32. The bootstrap arguments are built fresh here in the order bootstrap takes
	 * them: this class's lookup, the id string and indexType().
	 */
	private static int indexOfMaterial32(Object material) {
		LinkageCell linked = LinkageCell.cells.get(33);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(33, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(33, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 34, case 33. A LinkageError from site() is caught and stored at once, then thrown by
	 * get() below rather than from the catch.
	 */
	private static int indexOfMaterial33(Object material) {
		LinkageCell linked = LinkageCell.cells.get(34);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(34, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(34, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 35, case 34. Linking and invocation sit in separate try blocks, so a target exception
	 * is never stored as a link failure in slot 35.
	 */
	private static int indexOfMaterial34(Object material) {
		LinkageCell linked = LinkageCell.cells.get(35);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(35, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(35, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 36, case 35. The target's result is returned as it comes back; this helper adds no
	 * offset.
	 */
	private static int indexOfMaterial35(Object material) {
		LinkageCell linked = LinkageCell.cells.get(36);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(36, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(36, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 37, case 36. All 95 helpers share bootstrapHandle(), so a change to bootstrap's
	 * signature must be mirrored in bootstrapType() or every one of them fails to link.
	 */
	private static int indexOfMaterial36(Object material) {
		LinkageCell linked = LinkageCell.cells.get(37);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(37, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(37, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 38, case 37. The bootstrap handle used here is the single object cached in slot 1,
	 * shared with materialValues and every other helper.
	 */
	private static int indexOfMaterial37(Object material) {
		LinkageCell linked = LinkageCell.cells.get(38);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(38, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(38, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 39, case 38. The helper returns a primitive int, so no null result can reach the table.
	 */
	private static int indexOfMaterial38(Object material) {
		LinkageCell linked = LinkageCell.cells.get(39);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(39, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(39, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 40, case 39. The id is a literal in each helper, so editing it here changes only this
	 * helper's target.
	 */
	private static int indexOfMaterial39(Object material) {
		LinkageCell linked = LinkageCell.cells.get(40);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(40, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(40, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 41, case 40. BootstrapMethodError is a LinkageError, so failures wrapped by site() are
	 * caught and cached here just like direct ones.
	 */
	private static int indexOfMaterial40(Object material) {
		LinkageCell linked = LinkageCell.cells.get(41);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(41, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(41, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 42, case 41. AtomicReferenceArray.get is a volatile read, so a cell stored by another
	 * thread is seen complete.
	 */
	private static int indexOfMaterial41(Object material) {
		LinkageCell linked = LinkageCell.cells.get(42);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(42, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(42, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 43, case 42. The helper only returns a value; the table itself is written solely by the
	 * static block.
	 */
	private static int indexOfMaterial42(Object material) {
		LinkageCell linked = LinkageCell.cells.get(43);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(43, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(43, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 44, case 43. Whatever ReflectiveLinker.findMethod throws for this id ends up in slot
	 * 44: a LinkageError as it is, and a checked or runtime exception wrapped in
	 * BootstrapMethodError.
	 */
	private static int indexOfMaterial43(Object material) {
		LinkageCell linked = LinkageCell.cells.get(44);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(44, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(44, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 45, case 44. A material gets the case of whichever helper the static block pairs it
	 * with; helpers do not choose cases.
	 */
	private static int indexOfMaterial44(Object material) {
		LinkageCell linked = LinkageCell.cells.get(45);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(45, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(45, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 46, case 45. Nothing is re-checked between linking and later calls; the cached site is
	 * used as it is.
	 */
	private static int indexOfMaterial45(Object material) {
		LinkageCell linked = LinkageCell.cells.get(46);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(46, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(46, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 47, case 46. Unlike bootstrapHandle(), this helper does not convert
	 * ReflectiveOperationException; bootstrap converts some of those and site() wraps the rest
	 * before they reach here.
	 */
	private static int indexOfMaterial46(Object material) {
		LinkageCell linked = LinkageCell.cells.get(47);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(47, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(47, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 48, case 47. The bootstrap handle takes Object parameters, so the lookup, string and
	 * MethodType pass through invokeWithArguments without conversion.
	 */
	private static int indexOfMaterial47(Object material) {
		LinkageCell linked = LinkageCell.cells.get(48);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(48, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(48, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 49, case 48. The cached CallSite stays inside the helper; only its target's result
	 * leaves.
	 */
	private static int indexOfMaterial48(Object material) {
		LinkageCell linked = LinkageCell.cells.get(49);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(49, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(49, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 50, case 49. Each helper names its slot as a literal three times, in the get and in
	 * both keep calls; all three must agree, here on 50.
	 */
	private static int indexOfMaterial49(Object material) {
		LinkageCell linked = LinkageCell.cells.get(50);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(50, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(50, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 51, case 50. A failure confined to slot 51 only concerns case 50; slots linked before
	 * it keep their cells.
	 */
	private static int indexOfMaterial50(Object material) {
		LinkageCell linked = LinkageCell.cells.get(51);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(51, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(51, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 52, case 51. If keep() lost a race, the site this call built is dropped and never
	 * invoked.
	 */
	private static int indexOfMaterial51(Object material) {
		LinkageCell linked = LinkageCell.cells.get(52);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(52, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(52, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 53, case 52. The (int) cast sets invokeExact's symbolic return type and is part of the
	 * type match, not a narrowing of a wider value.
	 */
	private static int indexOfMaterial52(Object material) {
		LinkageCell linked = LinkageCell.cells.get(53);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(53, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(53, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 54, case 53. bootstrap runs through invokeWithArguments, which adapts arguments
	 * loosely, while the target is called with invokeExact, which does not.
	 */
	private static int indexOfMaterial53(Object material) {
		LinkageCell linked = LinkageCell.cells.get(54);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(54, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(54, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 55, case 54. A NoSuchFieldError cached in slot 55 would be swallowed by the static
	 * block like a missing material, leaving case 54 unset.
	 */
	private static int indexOfMaterial54(Object material) {
		LinkageCell linked = LinkageCell.cells.get(55);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(55, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(55, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 56, case 55. Helper count and array length are tied: helper 95 uses slot 96, the last
	 * index of the 97-element array.
	 */
	private static int indexOfMaterial55(Object material) {
		LinkageCell linked = LinkageCell.cells.get(56);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(56, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(56, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 57, case 56. Once the site is linked, each call costs one array read, one null check
	 * and one exact invocation.
	 */
	private static int indexOfMaterial56(Object material) {
		LinkageCell linked = LinkageCell.cells.get(57);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(57, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(57, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 58, case 57. No lock is taken; the slot's consistency rests on keep()'s compareAndSet
	 * alone.
	 */
	private static int indexOfMaterial57(Object material) {
		LinkageCell linked = LinkageCell.cells.get(58);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(58, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(58, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 59, case 58. Throwable is caught around invokeExact, so its checked exceptions need no
	 * throws clause on this method.
	 */
	private static int indexOfMaterial58(Object material) {
		LinkageCell linked = LinkageCell.cells.get(59);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(59, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(59, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 60, case 59. A cell with both fields null never arises here: success stores a non-null
	 * CallSite and failure a caught, non-null error.
	 */
	private static int indexOfMaterial59(Object material) {
		LinkageCell linked = LinkageCell.cells.get(60);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(60, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(60, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 61, case 60. The id is passed as a String because bootstrap casts encodedId to String
	 * before parsing.
	 */
	private static int indexOfMaterial60(Object material) {
		LinkageCell linked = LinkageCell.cells.get(61);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(61, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(61, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 62, case 61. The helper is private, and the static block is its only caller.
	 */
	private static int indexOfMaterial61(Object material) {
		LinkageCell linked = LinkageCell.cells.get(62);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(62, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(62, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 63, case 62. An error wrapped by site() keeps the original exception as its cause, so
	 * the cached failure still shows what bootstrap threw.
	 */
	private static int indexOfMaterial62(Object material) {
		LinkageCell linked = LinkageCell.cells.get(63);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(63, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(63, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 64, case 63. The bootstrap handle is fetched on every link attempt, but once slot 1 is
	 * filled that costs only a read.
	 */
	private static int indexOfMaterial63(Object material) {
		LinkageCell linked = LinkageCell.cells.get(64);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(64, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(64, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 65, case 64. Nothing here depends on the order in which the static block calls the
	 * helpers; each slot links on its own.
	 */
	private static int indexOfMaterial64(Object material) {
		LinkageCell linked = LinkageCell.cells.get(65);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(65, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(65, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 66, case 65. The lookup is created afresh for each link attempt; only the resulting
	 * site is stored.
	 */
	private static int indexOfMaterial65(Object material) {
		LinkageCell linked = LinkageCell.cells.get(66);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(66, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(66, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 67, case 66. invokeExact cannot meet a type mismatch with a site linked here, since the
	 * cached target type and the call type are both (Object)int.
	 */
	private static int indexOfMaterial66(Object material) {
		LinkageCell linked = LinkageCell.cells.get(67);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(67, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(67, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 68, case 67. Once linking has failed, the helper never returns a value; it throws the
	 * cached error on this and every later call.
	 */
	private static int indexOfMaterial67(Object material) {
		LinkageCell linked = LinkageCell.cells.get(68);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(68, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(68, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 69, case 68. The material for case 68 is fetched by id before this call, so the helper
	 * does not know which constant it received.
	 */
	private static int indexOfMaterial68(Object material) {
		LinkageCell linked = LinkageCell.cells.get(69);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(69, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(69, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 70, case 69. A target that throws leaves slot 70 holding a valid site, so the next call
	 * invokes the target again rather than relinking.
	 */
	private static int indexOfMaterial69(Object material) {
		LinkageCell linked = LinkageCell.cells.get(70);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(70, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(70, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 71, case 70. If bootstrapHandle() throws an Error that is not a LinkageError, neither
	 * slot 1 nor slot 71 records it.
	 */
	private static int indexOfMaterial70(Object material) {
		LinkageCell linked = LinkageCell.cells.get(71);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(71, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(71, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 72, case 71. A cell's value and error are final, so one cell can be shared by all calls
	 * without copying.
	 */
	private static int indexOfMaterial71(Object material) {
		LinkageCell linked = LinkageCell.cells.get(72);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(72, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(72, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 73, case 72. A returned 0 is a valid position, distinct from the 0 case value that
	 * marks an entry nothing filled.
	 */
	private static int indexOfMaterial72(Object material) {
		LinkageCell linked = LinkageCell.cells.get(73);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(73, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(73, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 74, case 73. pass() keeps the target's exception type, so a NoSuchFieldError thrown by
	 * the target itself is also swallowed by the static block.
	 */
	private static int indexOfMaterial73(Object material) {
		LinkageCell linked = LinkageCell.cells.get(74);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(74, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(74, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 75, case 74. The check is for null, not for the error field, so a cached failure counts
	 * as linked and is never retried.
	 */
	private static int indexOfMaterial74(Object material) {
		LinkageCell linked = LinkageCell.cells.get(75);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(75, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(75, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 76, case 75. The static block evaluates the material argument first, so a fetch that
	 * throws anything but NoSuchFieldError stops initialization before this helper runs.
	 */
	private static int indexOfMaterial75(Object material) {
		LinkageCell linked = LinkageCell.cells.get(76);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(76, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(76, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 77, case 76. Every successful link builds a new ConstantCallSite, but only the first
	 * one stored in slot 77 is used by later calls.
	 */
	private static int indexOfMaterial76(Object material) {
		LinkageCell linked = LinkageCell.cells.get(77);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(77, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(77, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 78, case 77. bootstrap's asType adapts the resolved method to (Object)int, so a method
	 * taking a narrower reference parameter gets a cast added on the argument.
	 */
	private static int indexOfMaterial77(Object material) {
		LinkageCell linked = LinkageCell.cells.get(78);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(78, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(78, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 79, case 78. Such an added cast throws ClassCastException at call time for an argument
	 * of the wrong type, and that exception leaves through pass().
	 */
	private static int indexOfMaterial78(Object material) {
		LinkageCell linked = LinkageCell.cells.get(79);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(79, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(79, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 80, case 79. A resolved method returning Integer gets unboxing added by asType, so a
	 * null result would then fail with NullPointerException at call time.
	 */
	private static int indexOfMaterial79(Object material) {
		LinkageCell linked = LinkageCell.cells.get(80);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(80, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(80, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 81, case 80. unreflect puts a non-static method's receiver first, so such a method fits
	 * the one-parameter type only when the material is that receiver.
	 */
	private static int indexOfMaterial80(Object material) {
		LinkageCell linked = LinkageCell.cells.get(81);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(81, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(81, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 82, case 81. The method name carries the case number, 81, not the slot number, 82; the
	 * two differ by one in every helper.
	 */
	private static int indexOfMaterial81(Object material) {
		LinkageCell linked = LinkageCell.cells.get(82);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(82, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(82, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 83, case 82. After a successful link, calls never touch MethodHandles lookup methods or
	 * ReflectiveLinker again.
	 */
	private static int indexOfMaterial82(Object material) {
		LinkageCell linked = LinkageCell.cells.get(83);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(83, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(83, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 84, case 83. A link failure in slot 84 leaves other slots untouched. Unless it is a
	 * NoSuchFieldError, it still aborts the static block before later cases run.
	 */
	private static int indexOfMaterial83(Object material) {
		LinkageCell linked = LinkageCell.cells.get(84);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(84, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(84, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 85, case 84. get() returns value only when error is null, so the CallSite cast below
	 * sees a linked site.
	 */
	private static int indexOfMaterial84(Object material) {
		LinkageCell linked = LinkageCell.cells.get(85);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(85, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(85, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 86, case 85. The target is read from the call site on each call rather than stored
	 * apart, so the slot keeps a single reference.
	 */
	private static int indexOfMaterial85(Object material) {
		LinkageCell linked = LinkageCell.cells.get(86);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(86, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(86, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 87, case 86. Failures reaching this slot through bootstrapHandle() were converted by
	 * failure(); those from site() come wrapped in BootstrapMethodError instead.
	 */
	private static int indexOfMaterial86(Object material) {
		LinkageCell linked = LinkageCell.cells.get(87);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(87, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(87, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 88, case 87. The Object parameter keeps the call's symbolic type equal to indexType();
	 * changing it would require changing indexType() as well.
	 */
	private static int indexOfMaterial87(Object material) {
		LinkageCell linked = LinkageCell.cells.get(88);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(88, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(88, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 89, case 88. The static block runs once per class initialization, and that is the only
	 * place that calls this helper, so its linking normally happens once too.
	 */
	private static int indexOfMaterial88(Object material) {
		LinkageCell linked = LinkageCell.cells.get(89);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(89, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(89, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 90, case 89. The lookup travels to bootstrap as an Object and is cast back to
	 * MethodHandles.Lookup there.
	 */
	private static int indexOfMaterial89(Object material) {
		LinkageCell linked = LinkageCell.cells.get(90);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(90, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(90, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 91, case 90. The type argument likewise travels as an Object and is cast to MethodType
	 * inside bootstrap before asType.
	 */
	private static int indexOfMaterial90(Object material) {
		LinkageCell linked = LinkageCell.cells.get(91);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(91, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(91, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 92, case 91. The id string is parsed only inside bootstrap, so a malformed id fails
	 * there, and the failure reaches this helper wrapped by site().
	 */
	private static int indexOfMaterial91(Object material) {
		LinkageCell linked = LinkageCell.cells.get(92);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(92, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(92, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 93, case 92. site() receives its arguments as varargs, so arguments[2] there is the
	 * indexType() result passed here.
	 */
	private static int indexOfMaterial92(Object material) {
		LinkageCell linked = LinkageCell.cells.get(93);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(93, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(93, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 94, case 93. It returns normally only with a value produced by the linked target; every
	 * other outcome is a throw.
	 */
	private static int indexOfMaterial93(Object material) {
		LinkageCell linked = LinkageCell.cells.get(94);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(94, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(94, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 95, case 94. Together the helpers fill slots 2 to 96 without gaps; one slot remains
	 * after this one.
	 */
	private static int indexOfMaterial94(Object material) {
		LinkageCell linked = LinkageCell.cells.get(95);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(95, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(95, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Slot 96, case 95: the last cell of the array and the helper used by the final step of the
	 * static block.
	 */
	private static int indexOfMaterial95(Object material) {
		LinkageCell linked = LinkageCell.cells.get(96);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(96, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", indexType()), null);
			} catch (LinkageError linkage) {
				linked = LinkageCell.keep(96, null, linkage);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(material);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}
}
