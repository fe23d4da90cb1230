/*
 * Holds fixed integer resource ids in static nested holder classes, one per kind, that are never
 * instantiated. Callers read the constants directly, so there is no shared mutable state and no
 * required call order beyond class loading. Most fields are int literals, and exactly two take
 * their value from the app's own R class. In most groups the names form a running letter sequence
 * (a–z, then A–Z, then a0 onward) given out in rising value order, while declarations are sorted
 * by name. StyleableIds pairs int[] tables, whose elements repeat IdIds values, with plain ints
 * that give positions in those tables.
 */
package videolibrary;

/**
 * Fields set from int literals are compile-time constants, so Java copies their values into every
 * class that reads them. After changing a number here, those readers must be recompiled or they
 * keep the old value.
 */
public final class ResourceIds {
  /**
   * No instances; the outer class only groups the holders by name.
   */
  private ResourceIds() {
  }

  /**
   * Four values in two adjacent pairs. None of them appears in any StyleableIds table, whose
   * elements all come from IdIds values.
   */
  public static final class AttrIds {
    public static final int attr_a = 2130771998;

    public static final int attr_b = 2130771999;

    public static final int attr_c = 2130772007;

    public static final int attr_d = 2130772008;

    private AttrIds() {
    }
  }

  /**
   * Holds a single id. The other layout reference, itemLayout, reads the app's layout table and is
   * declared in StyleIds.
   */
  public static final class LayoutIds {
    public static final int layout_a = 2130903040;

    private LayoutIds() {
    }
  }

  /**
   * Sorting by name puts uppercase before lowercase, so source order is not value order. The
   * values rise from id_a to id_z and continue without a gap into id_A (…457, then …458). Many of
   * these numbers are repeated as literals in the StyleableIds tables rather than referenced.
   * Changing one here without changing the matching table element leaves the two out of step.
   */
  public static final class IdIds {
    public static final int id_A = 2130969458;

    public static final int id_B = 2130969459;

    public static final int id_C = 2130969460;

    public static final int id_D = 2130969509;

    public static final int id_E = 2130969510;

    public static final int id_F = 2130969513;

    public static final int id_G = 2130969528;

    public static final int id_H = 2130969529;

    public static final int id_I = 2130969530;

    public static final int id_J = 2130969531;

    public static final int id_K = 2130969532;

    public static final int id_L = 2130969562;

    public static final int id_M = 2130969563;

    public static final int id_N = 2130969564;

    public static final int id_O = 2130969566;

    public static final int id_P = 2130969691;

    public static final int id_Q = 2130969819;

    public static final int id_R = 2130969850;

    public static final int id_S = 2130969872;

    public static final int id_T = 2130969877;

    public static final int id_U = 2130969878;

    public static final int id_V = 2130969879;

    /**
     * Smallest value in IdIds. It is also the first element of both styleable_arr_c and
     * styleable_arr_u.
     */
    public static final int id_a = 2130968619;

    public static final int id_b = 2130968620;

    public static final int id_c = 2130968650;

    public static final int id_d = 2130968670;

    public static final int id_e = 2130968707;

    public static final int id_f = 2130968774;

    public static final int id_g = 2130968775;

    public static final int id_h = 2130968877;

    public static final int id_i = 2130968909;

    public static final int id_j = 2130968920;

    public static final int id_k = 2130969014;

    public static final int id_l = 2130969079;

    public static final int id_m = 2130969080;

    public static final int id_n = 2130969159;

    public static final int id_o = 2130969446;

    public static final int id_p = 2130969447;

    public static final int id_q = 2130969448;

    public static final int id_r = 2130969449;

    public static final int id_s = 2130969450;

    public static final int id_t = 2130969451;

    public static final int id_u = 2130969452;

    public static final int id_v = 2130969453;

    public static final int id_w = 2130969454;

    public static final int id_x = 2130969455;

    public static final int id_y = 2130969456;

    public static final int id_z = 2130969457;

    private IdIds() {
    }
  }

  /**
   * The values rise from string_a to string_m. selectedTextColor is set from the app's color table
   * rather than from a literal, so it stands outside that letter run.
   */
  public static final class StringIds {
    /**
     * string_a to string_d are consecutive, as are string_f to string_i and string_j to string_m.
     * string_e sits alone between the first two runs.
     */
    public static final int string_a = 2131099739;

    public static final int string_b = 2131099740;

    public static final int string_c = 2131099741;

    public static final int string_d = 2131099742;

    public static final int string_e = 2131100217;

    public static final int string_f = 2131100236;

    public static final int string_g = 2131100237;

    public static final int string_h = 2131100238;

    public static final int string_i = 2131100239;

    public static final int string_j = 2131100251;

    public static final int string_k = 2131100252;

    public static final int string_l = 2131100253;

    public static final int string_m = 2131100254;

    // The app's own resource: this build has no table of the library's.
    public static final int selectedTextColor = com.example.dailymeiyu.R.color.text_list_selected;

    private StringIds() {
    }
  }

  /**
   * dimen_b to dimen_f are consecutive (…331 to …335). dimen_a lies below that run and dimen_g
   * well above it.
   */
  public static final class DimenIds {
    public static final int dimen_a = 2131165278;

    public static final int dimen_b = 2131165331;

    public static final int dimen_c = 2131165332;

    public static final int dimen_d = 2131165333;

    public static final int dimen_e = 2131165334;

    public static final int dimen_f = 2131165335;

    public static final int dimen_g = 2131165777;

    private DimenIds() {
    }
  }

  /**
   * The values rise through drawable_a to drawable_z, go on through drawable_A to drawable_Z, and
   * end with drawable_a0. Name sorting places drawable_a0 straight after drawable_a, even though
   * it holds the largest value in the group.
   */
  public static final class DrawableIds {
    public static final int drawable_A = 2131230982;

    public static final int drawable_B = 2131230983;

    public static final int drawable_C = 2131230984;

    public static final int drawable_D = 2131230985;

    public static final int drawable_E = 2131230986;

    public static final int drawable_F = 2131230987;

    public static final int drawable_G = 2131231013;

    public static final int drawable_H = 2131231014;

    public static final int drawable_I = 2131231016;

    public static final int drawable_J = 2131231017;

    public static final int drawable_K = 2131231018;

    public static final int drawable_L = 2131231019;

    public static final int drawable_M = 2131231020;

    public static final int drawable_N = 2131231021;

    public static final int drawable_O = 2131231025;

    public static final int drawable_P = 2131231026;

    public static final int drawable_Q = 2131231034;

    public static final int drawable_R = 2131231035;

    public static final int drawable_S = 2131231036;

    public static final int drawable_T = 2131231037;

    public static final int drawable_U = 2131231098;

    public static final int drawable_V = 2131231212;

    public static final int drawable_W = 2131231244;

    public static final int drawable_X = 2131231245;

    public static final int drawable_Y = 2131231258;

    public static final int drawable_Z = 2131231267;

    /**
     * Lowest drawable value. The next one, drawable_b, is 48 higher (…909 to …957). From there
     * drawable_b to drawable_F rise in steps of one: b is …957, z is …981 and F is …987.
     */
    public static final int drawable_a = 2131230909;

    public static final int drawable_a0 = 2131231300;

    public static final int drawable_b = 2131230957;

    public static final int drawable_c = 2131230958;

    public static final int drawable_d = 2131230959;

    public static final int drawable_e = 2131230960;

    public static final int drawable_f = 2131230961;

    public static final int drawable_g = 2131230962;

    public static final int drawable_h = 2131230963;

    public static final int drawable_i = 2131230964;

    public static final int drawable_j = 2131230965;

    public static final int drawable_k = 2131230966;

    public static final int drawable_l = 2131230967;

    public static final int drawable_m = 2131230968;

    public static final int drawable_n = 2131230969;

    public static final int drawable_o = 2131230970;

    public static final int drawable_p = 2131230971;

    public static final int drawable_q = 2131230972;

    public static final int drawable_r = 2131230973;

    public static final int drawable_s = 2131230974;

    public static final int drawable_t = 2131230975;

    public static final int drawable_u = 2131230976;

    public static final int drawable_v = 2131230977;

    public static final int drawable_w = 2131230978;

    public static final int drawable_x = 2131230979;

    public static final int drawable_y = 2131230980;

    public static final int drawable_z = 2131230981;

    private DrawableIds() {
    }
  }

  /**
   * The names run a–z, then A–Z, then a0–q0, in rising value order. Name sorting interleaves them
   * as view_a, view_a0, view_b, view_b0 and so on, so each pair of neighbouring declarations can
   * be far apart in value.
   */
  public static final class ViewIds {
    public static final int view_A = 2131362187;

    public static final int view_B = 2131362188;

    public static final int view_C = 2131362189;

    public static final int view_D = 2131362190;

    public static final int view_E = 2131362191;

    public static final int view_F = 2131362192;

    public static final int view_G = 2131362193;

    public static final int view_H = 2131362194;

    public static final int view_I = 2131362195;

    public static final int view_J = 2131362196;

    public static final int view_K = 2131362197;

    public static final int view_L = 2131362198;

    public static final int view_M = 2131362199;

    public static final int view_N = 2131362200;

    public static final int view_O = 2131362201;

    public static final int view_P = 2131362202;

    public static final int view_Q = 2131362203;

    public static final int view_R = 2131362204;

    public static final int view_S = 2131362205;

    public static final int view_T = 2131362206;

    public static final int view_U = 2131362207;

    public static final int view_V = 2131362208;

    public static final int view_W = 2131362209;

    public static final int view_X = 2131362210;

    public static final int view_Y = 2131362223;

    public static final int view_Z = 2131362227;

    /**
     * view_a (…160) to view_v (…181) are consecutive, and so are view_w (…183) to view_X (…210).
     * Between view_v and view_w the values skip …182.
     */
    public static final int view_a = 2131362160;

    /**
     * Continues the sequence after view_Z. a0 to d0 are consecutive (…230 to …233), and from e0 on
     * the values jump further apart, ending with q0 at …969.
     */
    public static final int view_a0 = 2131362230;

    public static final int view_b = 2131362161;

    public static final int view_b0 = 2131362231;

    public static final int view_c = 2131362162;

    public static final int view_c0 = 2131362232;

    public static final int view_d = 2131362163;

    public static final int view_d0 = 2131362233;

    public static final int view_e = 2131362164;

    public static final int view_e0 = 2131362358;

    public static final int view_f = 2131362165;

    public static final int view_f0 = 2131362481;

    public static final int view_g = 2131362166;

    public static final int view_g0 = 2131362520;

    public static final int view_h = 2131362167;

    public static final int view_h0 = 2131362554;

    public static final int view_i = 2131362168;

    public static final int view_i0 = 2131362633;

    public static final int view_j = 2131362169;

    public static final int view_j0 = 2131362668;

    public static final int view_k = 2131362170;

    public static final int view_k0 = 2131362725;

    public static final int view_l = 2131362171;

    public static final int view_l0 = 2131362778;

    public static final int view_m = 2131362172;

    public static final int view_m0 = 2131362838;

    public static final int view_n = 2131362173;

    public static final int view_n0 = 2131362839;

    public static final int view_o = 2131362174;

    public static final int view_o0 = 2131362840;

    public static final int view_p = 2131362175;

    public static final int view_p0 = 2131362841;

    public static final int view_q = 2131362176;

    public static final int view_q0 = 2131362969;

    public static final int view_r = 2131362177;

    public static final int view_s = 2131362178;

    public static final int view_t = 2131362179;

    public static final int view_u = 2131362180;

    public static final int view_v = 2131362181;

    public static final int view_w = 2131362183;

    public static final int view_x = 2131362184;

    public static final int view_y = 2131362185;

    public static final int view_z = 2131362186;

    private ViewIds() {
    }
  }

  /**
   * Two consecutive values.
   */
  public static final class ColorIds {
    public static final int color_a = 2131427337;

    public static final int color_b = 2131427338;

    private ColorIds() {
    }
  }

  /**
   * style_b to style_f (…499 to …503) and style_g to style_t (…609 to …622) form consecutive runs.
   * itemLayout is declared in this group but reads the app's layout table, and it is not a
   * literal.
   */
  public static final class StyleIds {
    public static final int style_a = 2131558467;

    public static final int style_b = 2131558499;

    public static final int style_c = 2131558500;

    public static final int style_d = 2131558501;

    public static final int style_e = 2131558502;

    public static final int style_f = 2131558503;

    public static final int style_g = 2131558609;

    public static final int style_h = 2131558610;

    public static final int style_i = 2131558611;

    public static final int style_j = 2131558612;

    public static final int style_k = 2131558613;

    public static final int style_l = 2131558614;

    public static final int style_m = 2131558615;

    public static final int style_n = 2131558616;

    public static final int style_o = 2131558617;

    public static final int style_p = 2131558618;

    public static final int style_q = 2131558619;

    public static final int style_r = 2131558620;

    public static final int style_s = 2131558621;

    public static final int style_t = 2131558622;

    public static final int style_u = 2131558626;

    public static final int style_v = 2131558643;

    // The app's own resource: this build has no table of the library's.
    public static final int itemLayout = com.example.dailymeiyu.R.layout.item_text_list;

    private StyleIds() {
    }
  }

  /**
   * Values run strres_a to strres_z and on through strres_A to strres_Y. After strres_a (…637)
   * three values are skipped. From strres_b (…640) to strres_U (…685) every step is one, and
   * strres_V to strres_Y are spread further apart.
   */
  public static final class StringResIds {
    public static final int strres_A = 2131820665;

    public static final int strres_B = 2131820666;

    public static final int strres_C = 2131820667;

    public static final int strres_D = 2131820668;

    public static final int strres_E = 2131820669;

    public static final int strres_F = 2131820670;

    public static final int strres_G = 2131820671;

    public static final int strres_H = 2131820672;

    public static final int strres_I = 2131820673;

    public static final int strres_J = 2131820674;

    public static final int strres_K = 2131820675;

    public static final int strres_L = 2131820676;

    public static final int strres_M = 2131820677;

    public static final int strres_N = 2131820678;

    public static final int strres_O = 2131820679;

    public static final int strres_P = 2131820680;

    public static final int strres_Q = 2131820681;

    public static final int strres_R = 2131820682;

    public static final int strres_S = 2131820683;

    public static final int strres_T = 2131820684;

    public static final int strres_U = 2131820685;

    public static final int strres_V = 2131820699;

    public static final int strres_W = 2131820761;

    public static final int strres_X = 2131820808;

    public static final int strres_Y = 2131820869;

    public static final int strres_a = 2131820637;

    public static final int strres_b = 2131820640;

    public static final int strres_c = 2131820641;

    public static final int strres_d = 2131820642;

    public static final int strres_e = 2131820643;

    public static final int strres_f = 2131820644;

    public static final int strres_g = 2131820645;

    public static final int strres_h = 2131820646;

    public static final int strres_i = 2131820647;

    public static final int strres_j = 2131820648;

    public static final int strres_k = 2131820649;

    public static final int strres_l = 2131820650;

    public static final int strres_m = 2131820651;

    public static final int strres_n = 2131820652;

    public static final int strres_o = 2131820653;

    public static final int strres_p = 2131820654;

    public static final int strres_q = 2131820655;

    public static final int strres_r = 2131820656;

    public static final int strres_s = 2131820657;

    public static final int strres_t = 2131820658;

    public static final int strres_u = 2131820659;

    public static final int strres_v = 2131820660;

    public static final int strres_w = 2131820661;

    public static final int strres_x = 2131820662;

    public static final int strres_y = 2131820663;

    public static final int strres_z = 2131820664;

    private StringResIds() {
    }
  }

  /**
   * array_a and array_b are consecutive, and array_c to array_v form one consecutive run (…362 to
   * …381). array_w and array_x stand alone above it.
   */
  public static final class ArrayIds {
    public static final int array_a = 2131886088;

    public static final int array_b = 2131886089;

    public static final int array_c = 2131886362;

    public static final int array_d = 2131886363;

    public static final int array_e = 2131886364;

    public static final int array_f = 2131886365;

    public static final int array_g = 2131886366;

    public static final int array_h = 2131886367;

    public static final int array_i = 2131886368;

    public static final int array_j = 2131886369;

    public static final int array_k = 2131886370;

    public static final int array_l = 2131886371;

    public static final int array_m = 2131886372;

    public static final int array_n = 2131886373;

    public static final int array_o = 2131886374;

    public static final int array_p = 2131886375;

    public static final int array_q = 2131886376;

    public static final int array_r = 2131886377;

    public static final int array_s = 2131886378;

    public static final int array_t = 2131886379;

    public static final int array_u = 2131886380;

    public static final int array_v = 2131886381;

    public static final int array_w = 2131886402;

    public static final int array_x = 2131886787;

    private ArrayIds() {
    }
  }

  /**
   * Seven int[] tables, each followed in the name sequence (a–z, A–Z, a0 onward) by the ints that
   * index it, counted from 0 up to its length minus one. Because declarations are sorted by name,
   * a table's positions are scattered through the class. Every element matches an IdIds value, and
   * each table is in ascending order. Inserting, removing or reordering an element shifts the
   * meaning of every later position constant for that table.
   */
  public static final class StyleableIds {
    /**
     * Three elements, equal to id_f, id_g and id_i. Its positions are styleable_H0, styleable_I0
     * and styleable_J0 (0, 1, 2). final fixes the array reference, not its elements, so every
     * reader sees the same element values.
     */
    public static final int[] styleable_arr_G0 = new int[] {
      2130968774, 2130968775, 2130968909
    };

    /**
     * Position in styleable_arr_u. Counting from styleable_v as 0 through v, w, x, y and z makes A
     * equal to 5, so it reads the sixth element, 2130969014, which is the id_k value.
     */
    public static final int styleable_A = 5;

    public static final int styleable_A0 = 16;

    public static final int styleable_B = 6;

    public static final int styleable_B0 = 17;

    public static final int styleable_C = 7;

    public static final int styleable_C0 = 18;

    public static final int styleable_D = 8;

    public static final int styleable_D0 = 19;

    public static final int styleable_E = 9;

    public static final int styleable_E0 = 20;

    public static final int styleable_F = 10;

    public static final int styleable_F0 = 21;

    public static final int styleable_G = 11;

    public static final int styleable_H = 12;

    /**
     * First position in styleable_arr_G0, which holds the id_f value.
     */
    public static final int styleable_H0 = 0;

    public static final int styleable_I = 13;

    public static final int styleable_I0 = 1;

    public static final int styleable_J = 14;

    public static final int styleable_J0 = 2;

    public static final int styleable_K = 15;

    public static final int styleable_L = 16;

    public static final int styleable_M = 17;

    public static final int styleable_N = 18;

    public static final int styleable_O = 19;

    public static final int styleable_P = 20;

    /**
     * Eighteen elements, indexed by styleable_R (0) through styleable_i0 (17). The run crosses
     * from the uppercase names into the a0 names: R to Z cover 0–8, and a0 to i0 cover 9–17.
     */
    public static final int[] styleable_arr_Q = new int[] {
      2130968650, 2130968877, 2130968920, 2130969014, 2130969079, 2130969080, 2130969159, 2130969456,
      2130969509, 2130969510, 2130969513, 2130969562, 2130969563, 2130969564, 2130969566, 2130969691,
      2130969877, 2130969878
    };

    /**
     * A single element, equal to id_E. Its only position is styleable_b, which is 0.
     */
    public static final int[] styleable_arr_a = new int[] {
      2130969510
    };

    /**
     * Thirteen elements, indexed by styleable_d (0) through styleable_p (12). For example,
     * styleable_k is 7 and reads 2130969529, the id_H value.
     */
    public static final int[] styleable_arr_c = new int[] {
      2130968619, 2130968620, 2130968670, 2130968707, 2130969446, 2130969447, 2130969528, 2130969529,
      2130969530, 2130969531, 2130969532, 2130969850, 2130969872
    };

    /**
     * First position in styleable_arr_Q, whose element 0 is 2130968650, the id_c value.
     */
    public static final int styleable_R = 0;

    public static final int styleable_S = 1;

    public static final int styleable_T = 2;

    public static final int styleable_U = 3;

    public static final int styleable_V = 4;

    public static final int styleable_W = 5;

    public static final int styleable_X = 6;

    public static final int styleable_Y = 7;

    public static final int styleable_Z = 8;

    public static final int styleable_a0 = 9;

    public static final int styleable_b = 0;

    public static final int styleable_b0 = 10;

    public static final int styleable_c0 = 11;

    /**
     * Several constants share the value 0 (b, d, r, v, R, k0, H0), one per table. A position
     * number alone does not say which table it belongs to.
     */
    public static final int styleable_d = 0;

    public static final int styleable_d0 = 12;

    public static final int styleable_e = 1;

    public static final int styleable_e0 = 13;

    public static final int styleable_f = 2;

    public static final int styleable_f0 = 14;

    public static final int styleable_g = 3;

    public static final int styleable_g0 = 15;

    public static final int styleable_h = 4;

    public static final int styleable_h0 = 16;

    public static final int styleable_i = 5;

    public static final int styleable_i0 = 17;

    /**
     * Twenty-two elements, indexed by styleable_k0 to styleable_z0 (0–15) and styleable_A0 to
     * styleable_F0 (16–21). For example, styleable_F0 is 21 and reads the last element,
     * 2130969879, the id_V value.
     */
    public static final int[] styleable_arr_j0 = new int[] {
      2130968877, 2130968920, 2130969014, 2130969080, 2130969448, 2130969449, 2130969450, 2130969451,
      2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459,
      2130969460, 2130969510, 2130969513, 2130969564, 2130969691, 2130969879
    };

    public static final int styleable_j = 6;

    public static final int styleable_k = 7;

    /**
     * First position in styleable_arr_j0, whose element 0 is the id_h value.
     */
    public static final int styleable_k0 = 0;

    public static final int styleable_l = 8;

    public static final int styleable_l0 = 1;

    public static final int styleable_m = 9;

    public static final int styleable_m0 = 2;

    /**
     * Three consecutive values, equal to id_u, id_v and id_w, indexed by styleable_r, styleable_s
     * and styleable_t (0–2). The same three values appear at positions 8–10 of styleable_arr_j0,
     * so a position means something only with its own table.
     */
    public static final int[] styleable_arr_q = new int[] {
      2130969452, 2130969453, 2130969454
    };

    public static final int styleable_n = 10;

    public static final int styleable_n0 = 3;

    public static final int styleable_o = 11;

    public static final int styleable_o0 = 4;

    public static final int styleable_p = 12;

    public static final int styleable_p0 = 5;

    public static final int styleable_q0 = 6;

    public static final int styleable_r = 0;

    public static final int styleable_r0 = 7;

    public static final int styleable_s = 1;

    public static final int styleable_s0 = 8;

    public static final int styleable_t = 2;

    public static final int styleable_t0 = 9;

    /**
     * Twenty-one elements, indexed by styleable_v to styleable_z (0–4) and styleable_A to
     * styleable_P (5–20). For example, styleable_P is 20 and reads the last element, 2130969872,
     * the id_S value.
     */
    public static final int[] styleable_arr_u = new int[] {
      2130968619, 2130968620, 2130968670, 2130968707, 2130968877, 2130969014, 2130969446, 2130969447,
      2130969451, 2130969509, 2130969513, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
      2130969563, 2130969564, 2130969819, 2130969850, 2130969872
    };

    public static final int styleable_u0 = 10;

    /**
     * First position in styleable_arr_u, whose element 0 is the id_a value.
     */
    public static final int styleable_v = 0;

    public static final int styleable_v0 = 11;

    public static final int styleable_w = 1;

    public static final int styleable_w0 = 12;

    public static final int styleable_x = 2;

    public static final int styleable_x0 = 13;

    public static final int styleable_y = 3;

    public static final int styleable_y0 = 14;

    public static final int styleable_z = 4;

    /**
     * Last of the lowercase a0-style positions in styleable_arr_j0. The count goes on with
     * styleable_A0 at 16.
     */
    public static final int styleable_z0 = 15;

    private StyleableIds() {
    }
  }
}
