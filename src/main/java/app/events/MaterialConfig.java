/*
 * Loads plugin settings from a YAML file in the plugin's data folder into static values held by
 * ReflectiveLinker under numeric ids. When the class initializes, it decodes a packed text into
 * two key parts, builds the file path from the first part, loads the YAML and seeds numeric
 * defaults and empty lists. Each constructor call runs loadSettings, which overwrites each numeric
 * value with the configured one or keeps the seeded default. It then parses a list of material
 * names into one list and appends fixed materials from the table into another. Setting names are
 * built at run time by xorChars from a decoded part and a per-setting offset.
 */
package app.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MaterialConfig
{

    private static File configFile;
    private static YamlConfiguration yamlConfig;
    public static List<Material> blockMaterials;
    public static List<Material> foodMaterials;

    public static int radius;

    public static int hitLimit;


    public static double threshold;

    public static double multiplier;

    public static int minEatMillis;

    public static int minBowDrawMillis;

    public static ArrayList<String> commandNames;


    public static double scale;

    public static double maxWaterWalkDistance;

    public static double maxBlockingDistance;

    private static String[] decodedKeys;

    private static int stopFlag;

    private static int returnFlag;


    // All values are stored and read through ReflectiveLinker by numeric id.
    static
    {
        // decodeSource returns two parts, and later steps read index 0 or 1 of the stored array,
        // so this must run before any of them.
        ReflectiveLinker.setStaticField(499159161, decodeSource(EncodedText.load("")));
        // The file name comes from part 0 with offset 127, resolved against the data folder of the
        // MainPlugin instance, so that plugin must already be loaded when this class initializes.
        ReflectiveLinker.setStaticField(-995913598,
                new File(JavaPlugin.getPlugin(MainPlugin.class).getDataFolder(),
                        xorChars(new char[]{}, String.valueOf(((String[]) ReflectiveLinker.getStaticField(499159161))[0]).intern(), 127)));
        // The file is read only here. loadSettings reuses this loaded object, so building a new
        // MaterialConfig does not pick up edits made to the file afterwards.
        ReflectiveLinker.setStaticField(1936691327, YamlConfiguration.loadConfiguration((File) ReflectiveLinker.getStaticField(-995913598)));
        ReflectiveLinker.setStaticField(-1713008512, new ArrayList<>());
        // These seeded values are the fallbacks that loadSettings passes to getDouble and getInt,
        // so they must be stored before any instance is constructed.
        ReflectiveLinker.setStaticField(-747008269, 0.66);

        ReflectiveLinker.setStaticField(-734949552, 3.5);

        ReflectiveLinker.setStaticField(-709259436, 3.6);

        ReflectiveLinker.setStaticField(413372236, 0.16);

        ReflectiveLinker.setStaticField(415403850, 0.19);

        ReflectiveLinker.setStaticField(-1233743739, 20);

        ReflectiveLinker.setStaticField(430477182, 5);

        ReflectiveLinker.setStaticField(1506381925, 600);

        ReflectiveLinker.setStaticField(74813526, 140);

        // This list and the next are created once per class load; loadSettings only appends to
        // them.
        ReflectiveLinker.setStaticField(-767455094, new ArrayList<>());

        ReflectiveLinker.setStaticField(1379438715, new ArrayList<>());
    }

    /**
     * Shifts each character by offset minus the key character at the same position, cycling
     * through the key. For example, character 97 with offset 127 and key character 98 becomes 97 +
     * 127 - 98 = 126. The array passed in is modified in place and then copied into the returned
     * string.
     */
    private static String xorChars(char[] characters, String key, int offset)
    {
        try
        {
            int keyIndex = 0;
            for (int index = 0; index < characters.length; index++)
            {
                characters[index] = (char) (characters[index] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(characters);
        }
        catch (Throwable e)
        {
            throw null;
        }
    }

    /**
     * Each getDouble or getInt call keeps the current stored value when the built path is absent
     * from the YAML. Results are written back under the same id, so a second call starts from the
     * values the first call produced.
     */
    private void loadSettings()
    {
        // Flags from the shared table decide whether the first listed name ends the loop early.
        int stopFlag = (Integer) ReflectiveLinker.getStaticField(-315387778);
        int returnFlag = (Integer) ReflectiveLinker.getStaticField(-272920533);
        try
        {
            YamlConfiguration configuration = (YamlConfiguration) ReflectiveLinker.getStaticField(1936691327);
            String[] keys = (String[]) ReflectiveLinker.getStaticField(499159161);
            ReflectiveLinker.setStaticField(-747008269, configuration.getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 209), (Double) ReflectiveLinker.getStaticField(-747008269)));

            ReflectiveLinker.setStaticField(-734949552, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 234), (Double) ReflectiveLinker.getStaticField(-734949552)));

            ReflectiveLinker.setStaticField(-709259436, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 209), (Double) ReflectiveLinker.getStaticField(-709259436)));

            ReflectiveLinker.setStaticField(430477182, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 210), (Integer) ReflectiveLinker.getStaticField(430477182)));

            ReflectiveLinker.setStaticField(1506381925, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 186), (Integer) ReflectiveLinker.getStaticField(1506381925)));

            ReflectiveLinker.setStaticField(415403850, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 187), (Double) ReflectiveLinker.getStaticField(415403850)));

            ReflectiveLinker.setStaticField(74813526, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 129), (Integer) ReflectiveLinker.getStaticField(74813526)));

            ReflectiveLinker.setStaticField(-1233743739, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 120), (Integer) ReflectiveLinker.getStaticField(-1233743739)));

            ReflectiveLinker.setStaticField(413372236, ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 182), (Double) ReflectiveLinker.getStaticField(413372236)));

            // Material.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant, and the catch below rethrows it, so one bad entry aborts the rest of
            // loading.
            Iterator<String> iterator = ((YamlConfiguration) ReflectiveLinker.getStaticField(1936691327))
                    .getStringList(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 150)).iterator();
            // With both flags zero, every listed name is added, then the value at 779587656 is
            // added and the loop ends. A nonzero stopFlag breaks after the first name and skips
            // that add. A zero stopFlag with a nonzero returnFlag returns after the first name and
            // skips every later add. An empty list goes straight to the add.
            while (true)
            {
                if (iterator.hasNext())
                {
                    ((List) ReflectiveLinker.getStaticField(-767455094)).add(Material.valueOf(iterator.next()));
                    if (stopFlag != 0)
                        break;
                    if (returnFlag == 0)
                        continue;
                    return;
                }
                ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(779587656));
                break;
            }

            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-405565363));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-1660514234));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(758681683));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-230125484));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(2116390985));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-830369710));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(219517007));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(1821151312));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-769879979));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-1051422642));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(1130336315));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(331649084));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-1436381103));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-1887858630));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-1077374953));
            ((List) ReflectiveLinker.getStaticField(1379438715)).add((Material) ReflectiveLinker.getStaticField(-128085992));
        }
        catch (Throwable e)
        {
            throw e;
        }
    }


    /**
     * Every construction appends to the same shared lists again. Constructing two instances
     * therefore lists each material twice.
     */
    public MaterialConfig()
    {
        loadSettings();
    }

    // Undoes the seven-value XOR key, then splits the text into length-prefixed parts,
    // each decoded with a second seven-value key. The first part is 15 characters long.
    private static String[] decodeSource(String encodedSource)
    {
        char[] characters = encodedSource.toCharArray();
        int length = characters.length;
        int index = 0;
        while (index < length)
        {
            characters[index] ^= switch (index % 7) {
                case 2->42;
                case 3->9;
                case 4->94;
                case 1->67;
                case 5->52;
                case 0->29;
                default->26;
            };
            index++;
        }
        String source = new String(characters).intern();

        // Tracing a 20-character source: the first part covers characters 0 to 14 and position
        // becomes 15. The character at 15 gives the next length, say 4. Position then moves to 16,
        // the part covers 16 to 19, and 20 ends the loop.
        String[] parts = new String[2];
        int count = 0;
        int sourceLength = source.length();
        int partLength = 15;
        // Position starts at -1 because each pass first skips one character. On the first pass
        // this lands on 0, and later it steps past the length prefix.
        int position = -1;
        while (true)
        {
            position++;
            // Math.min clamps the end, so a length prefix that runs past the text yields a shorter
            // final part instead of an exception.
            char[] partCharacters = source.substring(position, Math.min(position + partLength, sourceLength)).toCharArray();
            for (int partIndex = 0; partIndex < partCharacters.length; partIndex++)
            {
                partCharacters[partIndex] ^= switch (partIndex % 7) {
                    case 3->101;
                    case 2->85;
                    case 1->70;
                    case 0->15;
                    case 4->43;
                    case 5->114;
                    default->32;
                };
            }
            parts[count++] = new String(partCharacters).intern();
            if ((position += partLength) >= sourceLength)
                break;
            // The character code itself is used as the length, so one prefix character can
            // describe a part of up to 65535 characters.
            partLength = source.charAt(position);
        }
        return parts;
    }

}
