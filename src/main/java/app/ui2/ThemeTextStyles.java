/*
 * Holds eighty-two R.d_2 values, textStyle1 to textStyle82, each built once in the static block
 * from an int, false, and a static member of m0_2, n0_2, o0_2 or p0_2. The fields are public
 * static final, so callers such as TextStyleSwitch read them directly, and the abstract class
 * cannot itself be instantiated. The first read of any field runs the entire block, which builds
 * all eighty-two values and initializes every holder class it touches.
 */
package app.ui2;

// Composable lambda singletons, each registered under its compose group key.
public abstract class ThemeTextStyles {
    /**
     * Declarations are sorted as text, with textStyle82 placed between 77 and 78. This order has
     * no effect, because each blank final gets its value only from its assignment in the static
     * block.
     */
    public static final R.d_2 textStyle1;
    public static final R.d_2 textStyle10;
    public static final R.d_2 textStyle11;
    public static final R.d_2 textStyle12;
    public static final R.d_2 textStyle13;
    public static final R.d_2 textStyle14;
    public static final R.d_2 textStyle15;
    public static final R.d_2 textStyle16;
    public static final R.d_2 textStyle17;
    public static final R.d_2 textStyle18;
    public static final R.d_2 textStyle19;
    public static final R.d_2 textStyle2;
    public static final R.d_2 textStyle20;
    public static final R.d_2 textStyle21;
    public static final R.d_2 textStyle22;
    public static final R.d_2 textStyle23;
    public static final R.d_2 textStyle24;
    public static final R.d_2 textStyle25;
    public static final R.d_2 textStyle26;
    public static final R.d_2 textStyle27;
    public static final R.d_2 textStyle28;
    public static final R.d_2 textStyle29;
    public static final R.d_2 textStyle3;
    public static final R.d_2 textStyle30;
    public static final R.d_2 textStyle31;
    public static final R.d_2 textStyle32;
    public static final R.d_2 textStyle33;
    public static final R.d_2 textStyle34;
    public static final R.d_2 textStyle35;
    /**
     * TextStyleSwitch passes this entry for variant 5.
     */
    public static final R.d_2 textStyle36;
    public static final R.d_2 textStyle37;
    /**
     * TextStyleSwitch passes this entry for variant 8.
     */
    public static final R.d_2 textStyle38;
    public static final R.d_2 textStyle39;
    public static final R.d_2 textStyle4;
    public static final R.d_2 textStyle40;
    /**
     * TextStyleSwitch passes this entry for variant 9.
     */
    public static final R.d_2 textStyle41;
    public static final R.d_2 textStyle42;
    public static final R.d_2 textStyle43;
    /**
     * TextStyleSwitch passes this entry for every variant outside 0 to 9.
     */
    public static final R.d_2 textStyle44;
    public static final R.d_2 textStyle45;
    public static final R.d_2 textStyle46;
    /**
     * TextStyleSwitch passes this entry for variant 1.
     */
    public static final R.d_2 textStyle47;
    public static final R.d_2 textStyle48;
    public static final R.d_2 textStyle49;
    public static final R.d_2 textStyle5;
    /**
     * TextStyleSwitch passes this entry for variant 2.
     */
    public static final R.d_2 textStyle50;
    public static final R.d_2 textStyle51;
    public static final R.d_2 textStyle52;
    public static final R.d_2 textStyle53;
    /**
     * TextStyleSwitch passes this entry for variant 3.
     */
    public static final R.d_2 textStyle54;
    public static final R.d_2 textStyle55;
    /**
     * TextStyleSwitch passes this entry for variant 4.
     */
    public static final R.d_2 textStyle56;
    public static final R.d_2 textStyle57;
    public static final R.d_2 textStyle58;
    public static final R.d_2 textStyle59;
    public static final R.d_2 textStyle6;
    /**
     * TextStyleSwitch passes this entry for variant 6.
     */
    public static final R.d_2 textStyle60;
    public static final R.d_2 textStyle61;
    public static final R.d_2 textStyle62;
    public static final R.d_2 textStyle63;
    /**
     * TextStyleSwitch passes this entry for variant 7.
     */
    public static final R.d_2 textStyle64;
    public static final R.d_2 textStyle65;
    public static final R.d_2 textStyle66;
    public static final R.d_2 textStyle67;
    public static final R.d_2 textStyle68;
    public static final R.d_2 textStyle69;
    public static final R.d_2 textStyle7;
    public static final R.d_2 textStyle70;
    public static final R.d_2 textStyle71;
    public static final R.d_2 textStyle72;
    /**
     * TextStyleSwitch passes this entry for variant 0.
     */
    public static final R.d_2 textStyle73;
    public static final R.d_2 textStyle74;
    public static final R.d_2 textStyle75;
    public static final R.d_2 textStyle76;
    public static final R.d_2 textStyle77;
    public static final R.d_2 textStyle82;
    public static final R.d_2 textStyle78;
    public static final R.d_2 textStyle8;
    public static final R.d_2 textStyle79;
    public static final R.d_2 textStyle80;
    public static final R.d_2 textStyle81;
    public static final R.d_2 textStyle9;

    static {
        // Assignments run top to bottom in numeric order, and every entry passes false as its
        // second argument. n0_2 is first read here, o0_2 by textStyle3, m0_2 by textStyle4 and
        // p0_2 by textStyle17, so each holder not already initialized is initialized at that
        // point. Each blank final must be assigned exactly once in this block, so a new field
        // needs exactly one new line here or the class does not compile.
        textStyle1 = new R.d_2(-1809126359, false, n0_2.j);
        textStyle2 = new R.d_2(1719338912, false, n0_2.D);
        textStyle3 = new R.d_2(303633164, false, o0_2.l);
        textStyle4 = new R.d_2(-1105238411, false, m0_2.h);
        textStyle5 = new R.d_2(-1327394319, false, n0_2.f);
        textStyle6 = new R.d_2(499253959, false, o0_2.n);
        textStyle7 = new R.d_2(1809943572, false, m0_2.H);
        textStyle8 = new R.d_2(-960711476, false, n0_2.u);
        textStyle9 = new R.d_2(1667297031, false, m0_2.F);
        textStyle10 = new R.d_2(-80525460, false, m0_2.y);
        textStyle11 = new R.d_2(-1917168017, false, m0_2.o);
        textStyle12 = new R.d_2(1516512712, false, n0_2.C);
        textStyle13 = new R.d_2(-1522595233, false, m0_2.k);
        textStyle14 = new R.d_2(1833369590, false, o0_2.e);
        textStyle15 = new R.d_2(2061995032, false, n0_2.G_3);
        textStyle16 = new R.d_2(-246900054, false, n0_2.n);
        // The first of only six entries reading p0_2; the others are textStyle68, 69, 70, 74 and
        // 81.
        textStyle17 = new R.d_2(309385265, false, p0_2.e);
        textStyle18 = new R.d_2(-90690064, false, m0_2.A);
        textStyle19 = new R.d_2(-1815215713, false, m0_2.m);
        textStyle20 = new R.d_2(-1229145623, false, m0_2.i);
        textStyle21 = new R.d_2(24956223, false, o0_2.k);
        textStyle22 = new R.d_2(1111692628, false, n0_2.y);
        textStyle23 = new R.d_2(-322295275, false, n0_2.o);
        textStyle24 = new R.d_2(2049501863, false, o0_2.g);
        textStyle25 = new R.d_2(-577887802, false, m0_2.v);
        textStyle26 = new R.d_2(-239186115, false, m0_2.s);
        textStyle27 = new R.d_2(804601854, false, o0_2.q);
        textStyle28 = new R.d_2(321089243, false, o0_2.m);
        textStyle29 = new R.d_2(973687438, false, o0_2.s);
        textStyle30 = new R.d_2(-231057765, false, m0_2.q);
        textStyle31 = new R.d_2(1854027207, false, o0_2.f);
        textStyle32 = new R.d_2(541647201, false, o0_2.p);
        textStyle33 = new R.d_2(2095764641, false, o0_2.j);
        textStyle34 = new R.d_2(-1035173976, false, m0_2.f);
        textStyle35 = new R.d_2(-902760954, false, m0_2.z);
        textStyle36 = new R.d_2(-220838414, false, m0_2.p);
        textStyle37 = new R.d_2(2091004251, false, o0_2.i);
        textStyle38 = new R.d_2(117838873, false, m0_2.B);
        textStyle39 = new R.d_2(-971665804, false, n0_2.v);
        textStyle40 = new R.d_2(-536923369, false, n0_2.p);
        textStyle41 = new R.d_2(901217848, false, o0_2.r);
        textStyle42 = new R.d_2(-188286829, false, n0_2.k);
        textStyle43 = new R.d_2(1029834581, false, n0_2.x);
        textStyle44 = new R.d_2(-1826991498, false, m0_2.n);
        textStyle45 = new R.d_2(1378471121, false, n0_2.A);
        textStyle46 = new R.d_2(1813213556, false, n0_2.E);
        textStyle47 = new R.d_2(-1043612523, false, m0_2.g);
        textStyle48 = new R.d_2(-2133117200, false, n0_2.m);
        textStyle49 = new R.d_2(1712931830, false, m0_2.G_3);
        textStyle50 = new R.d_2(-260233548, false, m0_2.t);
        textStyle51 = new R.d_2(-1349738225, false, n0_2.g);
        textStyle52 = new R.d_2(1958646382, false, n0_2.F);
        textStyle53 = new R.d_2(-1798656491, false, m0_2.l);
        textStyle54 = new R.d_2(523145427, false, o0_2.o);
        textStyle55 = new R.d_2(-1015277516, false, m0_2.e);
        textStyle56 = new R.d_2(1306524402, false, m0_2.E);
        textStyle57 = new R.d_2(217019725, false, n0_2.H);
        textStyle58 = new R.d_2(-769562964, false, n0_2.t);
        textStyle59 = new R.d_2(-231898541, false, m0_2.r_3);
        textStyle60 = new R.d_2(2089903377, false, o0_2.h);
        textStyle61 = new R.d_2(1000398700, false, n0_2.w);
        textStyle62 = new R.d_2(13816011, false, n0_2.B);
        textStyle63 = new R.d_2(-1429379174, false, m0_2.j);
        textStyle64 = new R.d_2(-752722775, false, m0_2.x_3);
        textStyle65 = new R.d_2(-686921681, false, n0_2.s);
        textStyle66 = new R.d_2(-423162622, false, m0_2.u);
        textStyle67 = new R.d_2(1303575121, false, m0_2.D_2);
        textStyle68 = new R.d_2(937598486, false, p0_2.j);
        textStyle69 = new R.d_2(442214119, false, p0_2.f);
        textStyle70 = new R.d_2(877023646, false, p0_2.i);
        textStyle71 = new R.d_2(1308956253, false, n0_2.z);
        textStyle72 = new R.d_2(-2122194274, false, n0_2.l);
        textStyle73 = new R.d_2(1280838433, false, m0_2.C);
        textStyle74 = new R.d_2(468665210, false, p0_2.g);
        textStyle75 = new R.d_2(975850285, false, o0_2.t);
        textStyle76 = new R.d_2(-62734289, false, m0_2.w);
        textStyle77 = new R.d_2(-1422288315, false, n0_2.h);
        textStyle78 = new R.d_2(-1556871004, false, n0_2.i);
        textStyle79 = new R.d_2(-1033009476, false, n0_2.e);
        textStyle80 = new R.d_2(-608519712, false, n0_2.q);
        textStyle81 = new R.d_2(685899135, false, p0_2.h);
        // Built last, though declared among the seventies. If any construction in this block
        // throws, the block stops, and later reads of this class fail with NoClassDefFoundError.
        textStyle82 = new R.d_2(-632898153, false, n0_2.r_3);
    }
}
