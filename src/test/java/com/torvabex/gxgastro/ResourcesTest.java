/*
 * Collects three sets of names from the program sources before any test runs: AppTexts keys,
 * Bubbles keys and image names. Comments are removed first. Then regular expressions and a small
 * bracket-aware argument splitter pick out literal keys and paths. Each test compares one set with
 * its bundle or with the classpath. A test also fails when fewer than 101 names were read, so a
 * scan that found nothing cannot pass.
 */
package com.torvabex.gxgastro;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Scans the program sources (../../src/main/java, the working directory being target/classes) for
 * the bundle keys and images the code asks for, and fails when one is missing: literal keys of
 * getString on AppTexts/Bubbles bundles (also from a conditional or a String array initialiser), the
 * key arguments of YesOrNo, initDialog, DisplayGrid, Discount.typesTestAdd and newButton, the
 * literal image paths (also quoted ones in the bundles, such as the table icons of Init) and the
 * icons of YesOrNo, newButton and questionDialog.
 */
public class ResourcesTest {

    static final String PKG = "com/torvabex/gxgastro/";
    /**
     * Group 1 matches a string or char literal, which is kept; a comment matches without group 1
     * and is blanked. Literals come first in the alternation so that // inside a string is not
     * taken as a comment.
     */
    static final Pattern NOISE = Pattern.compile("(\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])+')|//[^\\n]*|/\\*[\\s\\S]*?\\*/");
    /**
     * Matches an assignment from getBundle: group 1 is the variable, group 2 the bundle name, e.g.
     * bub and Bubbles in SearchPanel.
     */
    static final Pattern BUNDLE_VAR = Pattern.compile("(\\w+)\\s*=\\s*(?:java\\.util\\.)?ResourceBundle\\s*\\.\\s*getBundle\\s*\\(\\s*\"" + PKG + "(\\w+)\"");
    static final Pattern DECLARED = Pattern.compile("ResourceBundle\\s+(\\w+)");
    /**
     * Group 1 is the bundle of an inline getBundle(...).getString, and group 2 is the receiver
     * name otherwise, e.g. resources for Main.resources.getString(.
     */
    static final Pattern GET = Pattern.compile("(?:getBundle\\s*\\(\\s*\"" + PKG + "(\\w+)\"\\s*\\)|\\b(\\w+))\\s*\\.\\s*getString\\s*\\(");
    static final Pattern HELPER = Pattern.compile("\\b(new\\s+YesOrNo|initDialog2?|new\\s+DisplayGrid\\d?|typesTestAdd|questionDialog|newButton)\\s*\\(");
    /**
     * Group 1 is the path below images/, quoted with " or '.
     */
    static final Pattern IMAGE = Pattern.compile("[\"']/" + PKG + "images/([^\"'/][^\"']*)[\"']");
    static final Pattern LITERAL = Pattern.compile("\"([^\"]*)\"");
    /**
     * Detects an argument like keys[i], whose keys must then come from the array's initialiser.
     */
    static final Pattern ARRAY = Pattern.compile("^(\\w+)\\s*\\[");

    static Set<String> appTexts = new TreeSet<String>(), bubbles = new TreeSet<String>(), images = new TreeSet<String>();

    @BeforeClass
    public static void scan() throws Exception {
        File root = new File("../../src/main/java");
        assertTrue("sources not found at " + root.getCanonicalPath(), root.isDirectory());
        scan(root);
        // Only the .properties files here contribute, and they add image paths only.
        scan(new File("../../src/main/resources"));
    }

    static void scan(File f) throws Exception {
        if (f.isDirectory()) {
            for (File c : f.listFiles()) scan(c);
            return;
        }
        if (f.getName().endsWith(".properties")) {
            String p = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
            for (Matcher m = IMAGE.matcher(p); m.find();) images.add(m.group(1));
        }
        if (!f.getName().endsWith(".java")) return;
        // Comments are blanked so commented-out calls add no keys.
        String s = stripComments(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        Set<String> app = new TreeSet<String>(), bub = new TreeSet<String>();
        // Names assumed per file, because a bundle field declared in another class (e.g.
        // Main.resources) has no assignment visible here.
        app.add("res"); app.add("resources"); app.add("resou");
        bub.add("bub"); bub.add("bubb"); bub.add("bubbles");
        // Any other declared ResourceBundle defaults to AppTexts.
        for (Matcher m = DECLARED.matcher(s); m.find();) if (!bub.contains(m.group(1))) app.add(m.group(1));
        for (Matcher m = BUNDLE_VAR.matcher(s); m.find();) {
            // An explicit assignment overrides the defaults; a name bound to a third bundle ends
            // up in neither set and is skipped.
            app.remove(m.group(1)); bub.remove(m.group(1));
            if (m.group(2).equals("AppTexts")) app.add(m.group(1));
            if (m.group(2).equals("Bubbles")) bub.add(m.group(1));
        }
        for (Matcher m = GET.matcher(s); m.find();) {
            String b = m.group(1), v = m.group(2);
            // A null target covers getString on a different bundle or an unrelated receiver such
            // as a ResultSet; such calls are ignored.
            Set<String> to = (b == null ? app.contains(v) : b.equals("AppTexts")) ? appTexts
                    : (b == null ? bub.contains(v) : b.equals("Bubbles")) ? bubbles : null;
            // m.end() - 1 is the index of the call's '('.
            List<String> a = args(s, m.end() - 1);
            if (to == null || a.size() != 1) continue;
            // the literals of the argument (both keys of a conditional); for keys[i] those of the
            // array's initialiser
            String e = a.get(0);
            Matcher arr = ARRAY.matcher(e);
            if (arr.find()) {
                // For keys = {"a", "b"}, e becomes "a", "b" and both keys are added; with no
                // initialiser found, nothing is added.
                Matcher init = Pattern.compile("\\b" + arr.group(1) + "\\s*=\\s*(?:new\\s+String\\s*\\[\\s*\\]\\s*)?\\{([^}]*)\\}").matcher(s);
                e = init.find() ? init.group(1) : "";
            }
            // For cond ? "x" : "y", both x and y are added.
            for (Matcher l = LITERAL.matcher(e); l.find();) to.add(l.group(1));
        }
        for (Matcher m = IMAGE.matcher(s); m.find();) images.add(m.group(1));
        for (Matcher m = HELPER.matcher(s); m.find();) {
            List<String> a = args(s, m.end() - 1);
            String h = m.group(1);
            if (h.endsWith("YesOrNo")) {
                // For 6 arguments, 3 and 4 are keys and 5 is the icon. For 8, 3 to 6 are keys and
                // 7 is the icon. For 9, 3 to 5 are keys and 7 is the icon. Other counts add no
                // key.
                int n = a.size(), img = n < 8 ? 5 : 7;
                int[] keys = n == 6 ? new int[] {3, 4} : n == 8 ? new int[] {3, 4, 5, 6} : n == 9 ? new int[] {3, 4, 5} : new int[0];
                for (int i : keys) addLiteral(appTexts, a.get(i), "");
                if (n > img) addLiteral(images, a.get(img), "");
            } else if (h.startsWith("initDialog")) {
                for (String x : a) addLiteral(appTexts, x, "");
            } else if (h.contains("DisplayGrid")) {
                if (a.size() > 6) addLiteral(appTexts, a.get(6), "");
            } else if (h.equals("typesTestAdd")) {
                if (a.size() > 1) addLiteral(appTexts, a.get(1), "");
            } else if (h.equals("newButton")) {
                if (a.size() == 4) {
                    addLiteral(appTexts, a.get(0), "");
                    addLiteral(bubbles, a.get(1), "");
                    addLiteral(images, a.get(2), "");
                }
            } else if (a.size() > 3) {
                addLiteral(images, a.get(3), a.get(3).contains(".png") ? "" : ".gif");
            }
        }
    }

    static String stripComments(String s) {
        Matcher m = NOISE.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, m.group(1) != null ? Matcher.quoteReplacement(m.group(1)) : " ");
        return m.appendTail(sb).toString();
    }

    /** The top-level arguments of the call whose '(' is at open. */
    static List<String> args(String s, int open) {
        List<String> r = new ArrayList<String>();
        int depth = 0, start = open + 1;
        for (int i = open; i < s.length(); i++) {
            char c = s.charAt(i);
            // The whole literal is skipped, with a backslash also skipping the next character, so
            // commas and brackets in quotes do not split arguments.
            if (c == '"' || c == '\'') {
                for (i++; s.charAt(i) != c; i++) if (s.charAt(i) == '\\') i++;
            } else if (c == '(' || c == '{' || c == '[') {
                // Every bracket kind counts toward depth, so only commas at depth 1 separate
                // top-level arguments.
                depth++;
            } else if (c == ')' || c == '}' || c == ']') {
                if (--depth == 0) {
                    // f(a, b) gives [a, b], while f() gives an empty list because nothing lies
                    // between the brackets.
                    if (i > start || !r.isEmpty()) r.add(s.substring(start, i).trim());
                    return r;
                }
            } else if (c == ',' && depth == 1) {
                r.add(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        return r;
    }

    static void addLiteral(Set<String> to, String arg, String suffix) {
        Matcher m = LITERAL.matcher(arg);
        // Only an argument that is one whole literal counts; "x" + y adds nothing.
        if (m.matches()) to.add(m.group(1) + suffix);
    }

    static void assertKeys(String bundle, Set<String> keys) {
        ResourceBundle rb = ResourceBundle.getBundle(PKG + bundle);
        Set<String> missing = new TreeSet<String>();
        for (String k : keys) if (!rb.containsKey(k)) missing.add(k);
        // The more-than-100 check guards against an empty scan.
        assertTrue(keys.size() + " keys read, missing in " + bundle + ": " + missing, missing.isEmpty() && keys.size() > 100);
    }

    @Test
    public void appTextsHoldsEveryKeyTheCodeReads() {
        assertKeys("AppTexts", appTexts);
    }

    @Test
    public void bubblesHoldsEveryKeyTheCodeReads() {
        assertKeys("Bubbles", bubbles);
    }

    @Test
    public void everyImageTheCodeAsksForIsOnTheClasspath() {
        Set<String> missing = new TreeSet<String>();
        for (String n : images) {
            // Names ending in / denote a folder, not a file, and are not looked up.
            if (!n.endsWith("/") && getClass().getResource("/" + PKG + "images/" + n) == null) missing.add(n);
        }
        // resIconUrl holds a full classpath path, which is looked up as it stands.
        String reserved = ResourceBundle.getBundle(PKG + "AppTexts").getString("resIconUrl");
        if (getClass().getResource(reserved) == null) missing.add("resIconUrl " + reserved);
        assertTrue(images.size() + " images asked for, missing: " + missing, missing.isEmpty() && images.size() > 100);
    }
}
