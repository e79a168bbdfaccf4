/*
 * Turns Arabic text typed on an on-screen letter keyboard into letter lists and letter-value
 * totals, and shows them in dialogs opened from popup menus. Every edit of the text field runs
 * GetHarfler, which folds letter variants and rebuilds the shared letter lists and counts.
 * EbcedHesapla then sums per-letter table values over one chosen list into shared total fields,
 * which the result dialog and ChangedSayi read straight after calling it. The number-analysis
 * dialog copies one chosen value into its own field, and that field's watcher derives remainders,
 * a digit sum and Arabic letter spellings of the number. Preferences hold the font, the text size,
 * the mark-handling switch and the last two spinner choices.
 */
package com.gallador.ebcedhesaplama;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

public class MainActivity extends AppCompatActivity {

    EditText txtWord;
    /**
     * A field initializer runs during construction, so this holds the activity itself; it is the
     * Context for dialogs, popups, inflaters and preferences.
     */
    Context mContext = this;
    SharedPreferences pref;

    /**
     * The 28 letters whose positions every int table below follows: a lookup finds a letter's
     * position here and reads the same position in a table. StripSmiliarLetters folds variant
     * forms onto these, and only characters listed here are ever counted.
     */
    String[] arabicletters = {"ا", "ب", "ج", "د", "ه", "و", "ز", "ح", "ط", "ي", "ك", "ل", "م", "ن", "س", "ع", "ف", "ص", "ق", "ر", "ش", "ت", "ث", "خ", "ذ", "ض", "ظ", "غ"};
    String[] hicriaylar = {"", "Muharrem", "Safer", "Rebi'ül-Evvel", "Rebi'ül-Ahir", "C. Evvel", "C. Ahir", "Recep", "Şaban", "Ramazan", "Şevval", "Zilkade", "Zilhicce"};
    String[] miladiaylar = {"", "Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
    /**
     * Position i holds the value of arabicletters[i], running 1–9, 10–90, 100–900 and then 1000.
     * ListGroup uses it in reverse, finding the position of 200 to get the letter for 200.
     */
    int[] kucukebced = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000};
    /**
     * Another per-letter table, read at the same position as arabicletters and summed by
     * EbcedHesapla; getHarfAnalizi multiplies this one, kucukebced, both buyukebced tables,
     * enbuyukebced and rimhesabi by each letter's count.
     */
    int[] enkucukebced = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 8, 6, 4, 2, 0, 10, 8, 6, 4, 8, 0, 4, 8, 0, 4, 8, 0, 4};
    int[] buyukebced = {111, 3, 53, 35, 6, 13, 8, 9, 10, 11, 101, 71, 90, 106, 120, 130, 81, 95, 181, 201, 360, 401, 501, 601, 731, 805, 901, 1060};
    /**
     * Matches buyukebced except at some positions, where its value is one higher.
     */
    int[] buyukebcedhemzeli = {111, 4, 53, 35, 7, 13, 9, 10, 11, 12, 101, 71, 90, 106, 120, 130, 81, 95, 181, 202, 360, 402, 502, 602, 731, 805, 902, 1060};
    int[] enbuyukebced = {13, 611, 1035, 278, 705, 465, 137, 606, 535, 575, 630, 1090, 333, 760, 520, 192, 651, 590, 47, 502, 1077, 320, 747, 512, 179, 653, 577, 111};
    /**
     * Summed into txtAtes2, which also becomes part of txtRuh.
     */
    int[] ates2 = {1754, 624, 1943, 1381, 718, 943, 1472, 619, 548, 588, 1294, 1436, 1241, 1985, 1855, 1527, 664, 881, 711, 515, 2412, 333, 760, 520, 1282, 929, 590, 1446};
    int[] rimhesabi = {3, 4, 8, 40, 200, 50, 9, 80, 1000, 1, 7, 10, 30, 6, 5, 400, 300, 60, 100, 2, 500, 70, 800, 600, 90, 20, 900, 700};
    /**
     * The five bast tables feed the five bast totals; the first total also picks the day and
     * planet shown in the result dialog.
     */
    int[] bast1 = {16, 616, 1041, 283, 709, 468, 141, 612, 539, 579, 635, 1097, 339, 765, 524, 197, 657, 595, 60, 506, 1095, 337, 763, 522, 195, 655, 593, 114};
    int[] bast2 = {1047, 1569, 469, 2204, 734, 1473, 415, 1717, 2399, 1499, 2328, 850, 2731, 1428, 1681, 796, 1428, 2067, 524, 1231, 1418, 2333, 1760, 2014, 1364, 1996, 2399, 922};
    int[] bast3 = {594, 1940, 1400, 1519, 1575, 1689, 1625, 1029, 1864, 1585, 3072, 1420, 2038, 1698, 1309, 1258, 1698, 1395, 1681, 1733, 1642, 3963, 833, 1592, 2016, 1770, 2959, 1844};
    int[] bast4 = {1641, 1046, 451, 1995, 1783, 1832, 1980, 1288, 1616, 2243, 1968, 1086, 2439, 1843, 1748, 1997, 1843, 2513, 1309, 2447, 1591, 3313, 2793, 2088, 1777, 506, 2627, 1391};
    int[] bast5 = {991, 921, 1118, 2011, 2007, 2482, 1364, 1889, 1683, 2616, 1843, 1239, 2703, 2149, 1260, 1443, 2149, 3113, 1748, 1547, 1488, 3870, 2561, 1999, 647, 1231, 2028, 1820};
    /**
     * These four groups hold seven letters each and together cover all 28 letters with no overlap.
     * So every counted letter adds its kucukebced value to exactly one element total, and the four
     * totals always add up to the kucukebced total.
     */
    String[] ates = {"ا", "ه", "ط", "م", "ف", "ش", "ذ"};
    String[] hava = {"ب", "و", "ي", "ن", "ص", "ت", "ض"};
    String[] su = {"ج", "ز", "ك", "س", "ق", "ث", "ظ"};
    String[] toprak = {"د", "ح", "ل", "ع", "ر", "خ", "غ"};
    /**
     * eril (16 letters) and disil (12 letters) also split all 28 letters without overlap, so the
     * two counts from GetHarfler always add up to the letter count.
     */
    String[] eril = {"ا", "ج", "ه", "ز", "ط", "ي", "ل", "ن", "ع", "ص", "ق", "ش", "ث", "ذ", "ظ", "غ"};
    String[] disil = {"ب", "د", "و", "ح", "ك", "م", "س", "ف", "ر", "ت", "خ", "ض"};
    String[] sayilar = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};

    /**
     * Rebuilt from the text by GetHarfler on every edit. lstHarfler keeps every counted letter in
     * text order with repeats, and lstHarflerTekrarsiz keeps the first occurrence of each.
     * lstGecmeyenHarfler holds the alphabet letters absent from the text, and the last two hold
     * the letters of lstHarfler that fall in eril or disil.
     */
    ArrayList<String> lstHarfler = new ArrayList<>();
    ArrayList<String> lstHarflerTekrarsiz = new ArrayList<>();
    ArrayList<String> lstGecmeyenHarfler = new ArrayList<>();
    ArrayList<String> lstErilHarfler = new ArrayList<>();
    ArrayList<String> lstDisilHarfler = new ArrayList<>();

    /**
     * Space-separated forms of the lists above, shown and copied by the info dialog; GetHarfler
     * resets them to empty first and leaves them empty when the text holds no counted letter.
     */
    String txtHarfler = "";
    String txtHarflerTekrarsiz = "";
    String txtGecmeyenHarfler = "";
    String txtErilHarfler = "";
    String txtDisilHarfler = "";

    /**
     * Sizes of the matching lists, set by GetHarfler; all five are 0 when no letter is counted.
     */
    int txtHarfSayisi = 0;
    int txtHarfSayisiTekrarsiz = 0;
    int txtGecmeyenHarfSayisi = 0;
    int txtErilHarfSayisi = 0;
    int txtDisilHarfSayisi = 0;

    /**
     * Totals from the most recent EbcedHesapla call, so they describe whichever list that call
     * chose; the result dialog and ChangedSayi both call it just before reading them.
     */
    int txtKucukEbced = 0;
    int txtEnKucukEbced = 0;
    int txtBuyukEbced = 0;
    int txtBuyukEbcedHemzeli = 0;
    int txtEnBuyukEbced = 0;
    int txtAtes2 = 0;
    int txtRuh = 0;
    int txtRimHesabi = 0;
    int txtBast1 = 0;
    int txtBast2 = 0;
    int txtBast3 = 0;
    int txtBast4 = 0;
    int txtBast5 = 0;
    int txtAtes = 0;
    int txtHava = 0;
    int txtSu = 0;
    int txtToprak = 0;

    /**
     * Set by the info popup just before its dialog is built; the copy button reads dialogText when
     * it is pressed.
     */
    String dialogTitle = "";
    String dialogText = "";

    /**
     * Bound to the views of the most recently opened number-analysis dialog. They stay null until
     * that dialog first opens, which is why ChangedSayi checks the spinners before using them.
     */
    Spinner cbHesaplamaYontemi;
    Spinner cbAnalizYontemi;
    EditText txtSayiDegeri;
    TextView txtArapcaDegeri;
    TextView txtUlviMelegi;
    TextView txtSufliMelegi;
    TextView txtTekHaneliDegeri;
    TextView txtBolum4;
    TextView txtBolum7;
    TextView txtBolum12;
    TextView txtBolum19;
    TextView txtBolum28;
    TextView txtBolum30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // set for full screen
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The immersive flag lets the user swipe the bars back, which clears these flags;
        // afterTextChanged applies them again after every edit.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Must be assigned before setYaziProperties and before any text change, because both that
        // method and GetHarfler read it.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        txtWord = findViewById(R.id.txtWord);
        // Lets the field show a cursor and selection, which Write and BackspaceOnClick use as the
        // editing point.
        txtWord.setTextIsSelectable(true);

        // With this flag the window does not interact with the input method, so the soft keyboard
        // stays hidden and text arrives only through the on-screen buttons and Write.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setYaziProperties();

        txtWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Rebuilding the lists on every change keeps them in step with the text, so the
                // popups can read them without recomputing.
                GetHarfler();
            }

            @Override
            public void afterTextChanged(Editable s) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                                View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });

        final Button btnHesapla = findViewById(R.id.btnHesapla);
        btnHesapla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new menu is inflated on each tap, and the title of the chosen item selects the
                // action.
                PopupMenu popup = new PopupMenu(mContext, btnHesapla);
                popup.getMenuInflater().inflate(R.menu.popup_hesapla, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any title other than the two analyses is passed unchanged to
                        // EbcedHesapla as the list name, so those titles must match its strings
                        // exactly; an unmatched title sums an empty list and shows zeros.
                        if (!item.getTitle().toString().equals("Harf Analizi") && !item.getTitle().toString().equals("Sayı Analizi")) {
                            // Must run before the views are filled, because they read the fields
                            // this call overwrites.
                            EbcedHesapla(item.getTitle().toString());
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_results, null);
                            TextView tmp = v.findViewById(R.id.txtKucukEbced);
                            tmp.setText(String.valueOf(txtKucukEbced));
                            tmp = v.findViewById(R.id.txtEnKucukEbced);
                            tmp.setText(String.valueOf(txtEnKucukEbced));
                            tmp = v.findViewById(R.id.txtBuyukEbced);
                            tmp.setText(String.valueOf(txtBuyukEbced));
                            tmp = v.findViewById(R.id.txtBuyukEbcedHemzeli);
                            tmp.setText(String.valueOf(txtBuyukEbcedHemzeli));
                            tmp = v.findViewById(R.id.txtEnBuyukEbced);
                            tmp.setText(String.valueOf(txtEnBuyukEbced));
                            tmp = v.findViewById(R.id.txtAtes2);
                            tmp.setText(String.valueOf(txtAtes2));
                            tmp = v.findViewById(R.id.txtRuh);
                            tmp.setText(String.valueOf(txtRuh));
                            tmp = v.findViewById(R.id.txtRimHesabi);
                            tmp.setText(String.valueOf(txtRimHesabi));
                            tmp = v.findViewById(R.id.txtGunuYildizi);
                            // The day and planet row comes from the first bast total, not from a
                            // separate sum; for example, a total of 100 shows Pazartesi.
                            tmp.setText(getGunuYildizi(txtBast1));
                            tmp = v.findViewById(R.id.txtBast1);
                            tmp.setText(String.valueOf(txtBast1));
                            tmp = v.findViewById(R.id.txtBast2);
                            tmp.setText(String.valueOf(txtBast2));
                            tmp = v.findViewById(R.id.txtBast3);
                            tmp.setText(String.valueOf(txtBast3));
                            tmp = v.findViewById(R.id.txtBast4);
                            tmp.setText(String.valueOf(txtBast4));
                            tmp = v.findViewById(R.id.txtBast5);
                            tmp.setText(String.valueOf(txtBast5));
                            tmp = v.findViewById(R.id.txtAtes);
                            tmp.setText(String.valueOf(txtAtes));
                            tmp = v.findViewById(R.id.txtHava);
                            tmp.setText(String.valueOf(txtHava));
                            tmp = v.findViewById(R.id.txtSu);
                            tmp.setText(String.valueOf(txtSu));
                            tmp = v.findViewById(R.id.txtToprak);
                            tmp.setText(String.valueOf(txtToprak));
                            alertDialogBuilder.setTitle("Ebced Değerleri - " + item.getTitle().toString());
                            alertDialogBuilder.setView(v);
                            // Not cancelable, so this dialog, like the others here, closes only
                            // through its button.
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = alertDialogBuilder.create();
                            alert.show();
                        } else {
                            if (item.getTitle().toString().equals("Harf Analizi")) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_letters, null);
                                ListView lst = v.findViewById(R.id.lstViewHarfAnalizi);
                                // Built directly from lstHarflerTekrarsiz and lstHarfler without
                                // EbcedHesapla, so the total fields are left untouched.
                                ArrayList<HarfAnalizi> harfAnaliziListe = getHarfAnalizi();
                                HarfAnaliziAdapter adapter = new HarfAnaliziAdapter(mContext, harfAnaliziListe);
                                lst.setAdapter(adapter);
                                alertDialogBuilder.setTitle("Harf Analizi");
                                alertDialogBuilder.setView(v);
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert = alertDialogBuilder.create();
                                alert.show();
                            } else if (item.getTitle().toString().equals("Sayı Analizi")) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_numbers, null);

                                // These fields are replaced on every opening, so ChangedSayi and
                                // SayiDegeriOnChanged write into the dialog currently on screen.
                                cbHesaplamaYontemi = v.findViewById(R.id.cbHesaplamaYontemi);
                                cbAnalizYontemi = v.findViewById(R.id.cbAnalizYontemi);
                                txtSayiDegeri = v.findViewById(R.id.txtSayiDegeri);
                                txtArapcaDegeri = v.findViewById(R.id.txtArapcaDegeri);
                                txtUlviMelegi = v.findViewById(R.id.txtUlviMelegi);
                                txtSufliMelegi = v.findViewById(R.id.txtSufliMelegi);
                                txtTekHaneliDegeri = v.findViewById(R.id.txtTekHaneliDegeri);
                                txtBolum4 = v.findViewById(R.id.txtBolum4);
                                txtBolum7 = v.findViewById(R.id.txtBolum7);
                                txtBolum12 = v.findViewById(R.id.txtBolum12);
                                txtBolum19 = v.findViewById(R.id.txtBolum19);
                                txtBolum28 = v.findViewById(R.id.txtBolum28);
                                txtBolum30 = v.findViewById(R.id.txtBolum30);

                                // Every change of the number field, whether typed in Manuel mode
                                // or set by ChangedSayi, recomputes the derived rows.
                                txtSayiDegeri.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        SayiDegeriOnChanged();
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });

                                // Spinner entries come from string-array resources, and
                                // ChangedSayi matches them by their exact text.
                                final ArrayAdapter<String> adapterHesaplama = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hesaplamayontemi));
                                cbHesaplamaYontemi.setAdapter(adapterHesaplama);
                                // Restores the last saved choices; ChangedSayi saves them on every
                                // selection.
                                cbHesaplamaYontemi.setSelection(adapterHesaplama.getPosition(pref.getString("hesaplamayontemi", "Harfler")));

                                final ArrayAdapter<String> adapterAnaliz = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.analizyontemi));
                                cbAnalizYontemi.setAdapter(adapterAnaliz);
                                cbAnalizYontemi.setSelection(adapterAnaliz.getPosition(pref.getString("analizyontemi", "Küçük Ebced [Toprak]")));

                                cbHesaplamaYontemi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        ChangedSayi();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });

                                cbAnalizYontemi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        ChangedSayi();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });

                                // Fills the number field once for the restored choices before the
                                // dialog is shown.
                                ChangedSayi();
                                alertDialogBuilder.setTitle("Sayı Analizi");
                                alertDialogBuilder.setView(v);
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert = alertDialogBuilder.create();
                                alert.show();
                            }
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        // Shows one of the letter lists from the last GetHarfler run with its count in the title,
        // plus a copy button.
        final Button btnBilgi = findViewById(R.id.btnBilgi);
        btnBilgi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mContext, btnBilgi);
                popup.getMenuInflater().inflate(R.menu.popup_bilgi, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // A title with no case keeps the previous title and text.
                        switch (item.getTitle().toString()) {
                            case "Harfler":
                                dialogTitle = "Harfler (" + txtHarfSayisi + ")";
                                dialogText = txtHarfler;
                                break;
                            case "Harfler [Tekrarsız]":
                                dialogTitle = "Harfler [Tekrarsız] (" + txtHarfSayisiTekrarsiz + ")";
                                dialogText = txtHarflerTekrarsiz;
                                break;
                            case "Geçmeyen Harfler":
                                dialogTitle = "Geçmeyen Harfler (" + txtGecmeyenHarfSayisi + ")";
                                dialogText = txtGecmeyenHarfler;
                                break;
                            case "Eril Harfler":
                                dialogTitle = "Eril Harfler (" + txtErilHarfSayisi + ")";
                                dialogText = txtErilHarfler;
                                break;
                            case "Dişil Harfler":
                                dialogTitle = "Dişil Harfler (" + txtDisilHarfSayisi + ")";
                                dialogText = txtDisilHarfler;
                                break;
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
                        TextView tmp = v.findViewById(R.id.txtInfo);
                        final Button btn = v.findViewById(R.id.btnKopyala);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setClipboard(mContext, dialogText);
                            }
                        });
                        // With an empty list there is nothing to copy, so the button is hidden.
                        if (dialogText.equals("")) {
                            btn.setVisibility(View.GONE);
                        }
                        alertDialogBuilder.setTitle(dialogTitle);
                        tmp.setText(dialogText);
                        alertDialogBuilder.setView(v);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = alertDialogBuilder.create();
                        alert.show();

                        return true;
                    }
                });

                popup.show();
            }
        });
    }

    /**
     * Recomputes the totals for the chosen list and writes the chosen value into the number field,
     * which fires its watcher and so runs SayiDegeriOnChanged. The field is read-only in every
     * mode except Manuel, which starts from the small-ebced total. Both choices are saved so the
     * next opening restores them, and nothing happens before the number dialog has bound the
     * spinners.
     */
    public void ChangedSayi() {
        if (cbHesaplamaYontemi != null && cbAnalizYontemi != null) {
            String hesaplamaYontemi = cbHesaplamaYontemi.getSelectedItem().toString();
            String analizYontemi = cbAnalizYontemi.getSelectedItem().toString();
            EbcedHesapla(hesaplamaYontemi);
            // Disabled first so that every case except Manuel leaves the field read-only; Manuel
            // enables it again.
            txtSayiDegeri.setEnabled(false);
            pref.edit().putString("hesaplamayontemi", hesaplamaYontemi).apply();
            pref.edit().putString("analizyontemi", analizYontemi).apply();
            // The strings must match the entries of the analysis string array exactly; an entry
            // without a case leaves the field as it was.
            switch (analizYontemi) {
                case "Küçük Ebced [Toprak]":
                    txtSayiDegeri.setText(String.valueOf(txtKucukEbced));
                    break;
                case "En Küçük Ebced":
                    txtSayiDegeri.setText(String.valueOf(txtEnKucukEbced));
                    break;
                case "Büyük Ebced [Su]":
                    txtSayiDegeri.setText(String.valueOf(txtBuyukEbced));
                    break;
                case "Büyük Ebced (Hemzeli)":
                    txtSayiDegeri.setText(String.valueOf(txtBuyukEbcedHemzeli));
                    break;
                case "En Büyük Ebced [Hava]":
                    txtSayiDegeri.setText(String.valueOf(txtEnBuyukEbced));
                    break;
                case "[Ateş]":
                    txtSayiDegeri.setText(String.valueOf(txtAtes2));
                    break;
                case "[Ruh]":
                    txtSayiDegeri.setText(String.valueOf(txtRuh));
                    break;
                case "Rim Hesabı":
                    txtSayiDegeri.setText(String.valueOf(txtRimHesabi));
                    break;
                case "1. Bast":
                    txtSayiDegeri.setText(String.valueOf(txtBast1));
                    break;
                case "2. Bast":
                    txtSayiDegeri.setText(String.valueOf(txtBast2));
                    break;
                case "3. Bast":
                    txtSayiDegeri.setText(String.valueOf(txtBast3));
                    break;
                case "4. Bast":
                    txtSayiDegeri.setText(String.valueOf(txtBast4));
                    break;
                case "5. Bast":
                    txtSayiDegeri.setText(String.valueOf(txtBast5));
                    break;
                case "Ateş":
                    txtSayiDegeri.setText(String.valueOf(txtAtes));
                    break;
                case "Hava":
                    txtSayiDegeri.setText(String.valueOf(txtHava));
                    break;
                case "Su":
                    txtSayiDegeri.setText(String.valueOf(txtSu));
                    break;
                case "Toprak":
                    txtSayiDegeri.setText(String.valueOf(txtToprak));
                    break;
                // These counts come from GetHarfler and do not depend on the list chosen for
                // EbcedHesapla.
                case "Harf Sayısı":
                    txtSayiDegeri.setText(String.valueOf(txtHarfSayisi));
                    break;
                case "Harf Sayısı (Tekrarsız)":
                    txtSayiDegeri.setText(String.valueOf(txtHarfSayisiTekrarsiz));
                    break;
                case "Geçmeyen Harf Sayısı":
                    txtSayiDegeri.setText(String.valueOf(txtGecmeyenHarfSayisi));
                    break;
                case "Eril Harf Sayısı":
                    txtSayiDegeri.setText(String.valueOf(txtErilHarfSayisi));
                    break;
                case "Dişil Harf Sayısı":
                    txtSayiDegeri.setText(String.valueOf(txtDisilHarfSayisi));
                    break;
                case "Manuel":
                    txtSayiDegeri.setText(String.valueOf(txtKucukEbced));
                    txtSayiDegeri.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Derives every row from the number field. Empty text and the exact text "0" reset all rows.
     * Otherwise the value is parsed and the helpers run, and any exception they throw ends in an
     * error dialog.
     */
    public void SayiDegeriOnChanged() {
        try {
            if (!StringHelper.isNullOrEmpty(txtSayiDegeri.getText().toString()) && !txtSayiDegeri.getText().toString().equals("0")) {
                int sayi = Integer.parseInt(txtSayiDegeri.getText().toString());
                // Each row maps the number into 1..n rather than 0..n-1, so multiples of n give n.
                // For 30: (29 % 4) + 1 = 2, (29 % 12) + 1 = 6 and (29 % 30) + 1 = 30.
                txtBolum4.setText(String.valueOf(((sayi - 1) % 4) + 1));
                txtBolum7.setText(String.valueOf(((sayi - 1) % 7) + 1));
                txtBolum12.setText(String.valueOf(((sayi - 1) % 12) + 1));
                txtBolum19.setText(String.valueOf(((sayi - 1) % 19) + 1));
                txtBolum28.setText(String.valueOf(((sayi - 1) % 28) + 1));
                txtBolum30.setText(String.valueOf(((sayi - 1) % 30) + 1));
                // These helpers read and parse the field again themselves, so they see the same
                // text as this call.
                SayiToArapcaDegeri();
                UlviMelegi();
                SufliMelegi();
                TekHaneliDegeri();
            } else {
                txtBolum4.setText("0");
                txtBolum7.setText("0");
                txtBolum12.setText("0");
                txtBolum19.setText("0");
                txtBolum28.setText("0");
                txtBolum30.setText("0");
                txtArapcaDegeri.setText("-");
                txtUlviMelegi.setText("-");
                txtSufliMelegi.setText("-");
                txtTekHaneliDegeri.setText("0");
            }
        } catch (Exception ex) {
            // More than 10 characters cannot fit in an int, so the field is cut to its first 10
            // characters when the dialog closes. Setting the field runs this method again; a
            // 10-digit value still above the int maximum then reaches the other branch.
            if (txtSayiDegeri.getText().length() > 10) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Hata");
                alertDialogBuilder.setMessage("Maksimum sayı değerini aştınız !");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        txtSayiDegeri.setText(txtSayiDegeri.getText().toString().substring(0, 10));
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Hata");
                // Any other failure shows the exception message, and the field is reset to the
                // small-ebced total when the dialog closes.
                alertDialogBuilder.setMessage(ex.getMessage());
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        txtSayiDegeri.setText(String.valueOf(txtKucukEbced));
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            }
        }
    }

    /**
     * Spells the number in letters one thousand-group at a time, most significant group first. For
     * example, 1205 splits into [1, 205]. Group "1" is not last, so ListGroup writes only غ; 205
     * then gives ر and ه, producing غره.
     */
    private void SayiToArapcaDegeri() {
        txtArapcaDegeri.setText("-");
        ArrayList<Integer> nos = splitNumber(Integer.parseInt(txtSayiDegeri.getText().toString()));
        ArrayList<String> dizi = new ArrayList<>();
        for (int i = 0; i < nos.size(); i++) {
            ListGroup(dizi, nos.get(i).toString(), (i != nos.size() - 1));
            // With three or more groups an extra غ follows the first group. 1000000 splits into
            // [1, 0, 0] and gives غغ, since zero groups add nothing.
            if (nos.size() > 2 && i == 0) {
                dizi.add("غ");
            }
        }

        txtArapcaDegeri.setText(StringHelper.join("", dizi.toArray(new String[0])));
    }

    /**
     * Subtracts 41 from the number, first adding 360 when it is 41 or less so the result stays
     * positive. 30 becomes 349, spelled ش م ط, and 100 becomes 59, spelled ن ط. The spelling works
     * as in SayiToArapcaDegeri, and the string puts the letters first, then a space and the fixed
     * suffix.
     */
    private void UlviMelegi() {
        txtUlviMelegi.setText("-");
        int sayi = Integer.parseInt(txtSayiDegeri.getText().toString());
        if (sayi <= 41) {
            sayi += 360;
        }
        sayi -= 41;
        ArrayList<Integer> nos = splitNumber(sayi);
        ArrayList<String> dizi = new ArrayList<>();
        for (int i = 0; i < nos.size(); i++) {
            ListGroup(dizi, nos.get(i).toString(), (i != nos.size() - 1));
            if (nos.size() > 2 && i == 0) {
                dizi.add("غ");
            }
        }

        txtUlviMelegi.setText(String.format("%2$s %1$s", "ئيل", StringHelper.join("", dizi.toArray(new String[0]))));
    }

    /**
     * Works like UlviMelegi but with 319 and a different suffix. 100 becomes 460 − 319 = 141,
     * spelled ق م ا, and 320 becomes 1, spelled ا.
     */
    private void SufliMelegi() {
        txtSufliMelegi.setText("-");
        int sayi = Integer.parseInt(txtSayiDegeri.getText().toString());
        if (sayi <= 319) {
            sayi += 360;
        }
        sayi -= 319;
        ArrayList<Integer> nos = splitNumber(sayi);
        ArrayList<String> dizi = new ArrayList<>();
        for (int i = 0; i < nos.size(); i++) {
            ListGroup(dizi, nos.get(i).toString(), (i != nos.size() - 1));
            if (nos.size() > 2 && i == 0) {
                dizi.add("غ");
            }
        }

        txtSufliMelegi.setText(String.format("%2$s %1$s", "طيش", StringHelper.join("", dizi.toArray(new String[0]))));
    }

    /**
     * Form without the thousands marker, for a last or only group.
     */
    private void ListGroup(ArrayList<String> arabicdizi, String sayi) {
        ListGroup(arabicdizi, sayi, false);
    }

    /**
     * Appends the letters for one group of up to three digits. Hundreds, tens and units are looked
     * up in kucukebced, which holds every digit times 100, 10 and 1, so indexOf never returns -1
     * here. Zero digits add nothing. When addghain is true the group is followed by "غ" as the
     * thousands marker, and a lone group of 1 becomes just "غ" rather than "اغ". Example: "205"
     * gives ر then ه.
     */
    private void ListGroup(ArrayList<String> arabicdizi, String sayi, boolean addghain) {
        // The length comes from Integer.toString of a value below 1000, so the group 5 taken from
        // 1005 arrives as "5", not "005", and takes the one-digit branch.
        if (sayi.length() == 3) {
            if (!sayi.substring(0, 1).equals("0")) {
                arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(0, 1) + "00"))]);
            }
            if (!sayi.substring(1, 2).equals("0")) {
                arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(1, 2) + "0"))]);
            }
            if (!sayi.substring(2, 3).equals("0")) {
                arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(2, 3)))]);
            }
            if (addghain) {
                arabicdizi.add("غ");
            }
        } else if (sayi.length() == 2) {
            if (!sayi.substring(0, 1).equals("0")) {
                arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(0, 1) + "0"))]);
            }
            if (!sayi.substring(1, 2).equals("0")) {
                arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(1, 2)))]);
            }
            if (addghain) {
                arabicdizi.add("غ");
            }
        } else if (sayi.length() == 1) {
            if (!sayi.substring(0, 1).equals("0")) {
                if (addghain) {
                    if (sayi.substring(0, 1).equals("1")) {
                        arabicdizi.add("غ");
                    } else {
                        arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(0, 1)))]);
                        arabicdizi.add("غ");
                    }
                } else {
                    arabicdizi.add(arabicletters[indexOf(kucukebced, Integer.parseInt(sayi.substring(0, 1)))]);
                }
            }
        }
    }

    /**
     * Repeats the digit sum until one digit remains, recording each step. "9875" sums to 29, then
     * 11, then 2, shown as "29 = 11 = 2", while a one-digit input such as "7" shows just "7".
     * Integer.parseInt on a single non-digit character throws, and the caller catches it.
     */
    public void TekHaneliDegeri() {
        ArrayList<String> dizi = new ArrayList<>();
        String sayi = txtSayiDegeri.getText().toString();
        do {
            int toplam = 0;
            for (int i = 0; i < sayi.length(); i++) {
                toplam += Integer.parseInt(sayi.substring(i, i + 1));
            }
            dizi.add(String.valueOf(toplam));
            sayi = String.valueOf(toplam);
            if (toplam < 10) {
                break;
            }
        }
        while (true);

        txtTekHaneliDegeri.setText(StringHelper.join(" = ", dizi.toArray(new String[0])));
    }

    /**
     * Splits the number into base-1000 groups, most significant first. For 1234567, pushing
     * remainders gives 567, 234, 1, and popping the stack reverses them to [1, 234, 567]. The
     * do-while ensures 0 still yields [0].
     */
    private ArrayList<Integer> splitNumber(int number) {
        Stack<Integer> degerler = new Stack<>();

        int i = number;
        do {
            degerler.push(i % 1000);
            i = i / 1000;
        } while (i > 0);

        ArrayList<Integer> sayilar = new ArrayList<>();
        while (!degerler.isEmpty()) {
            sayilar.add(degerler.pop());
        }

        return sayilar;
    }

    /**
     * For positive input, names the day and planet for the remainder of division by 7; a
     * multiple of 7 leaves 0, which is Cumartesi like 7. Example: 100 leaves 2, giving Pazartesi.
     * Zero or a negative value gives "-".
     */
    public String getGunuYildizi(int sayi) {
        String result = "-";
        if (sayi > 0) {
            sayi %= 7;
            switch (sayi) {
                case 1:
                    result = "Pazar - Şems [Güneş]";
                    break;
                case 2:
                    result = "Pazartesi - Kamer [Ay]";
                    break;
                case 3:
                    result = "Salı - Merih [Mars]";
                    break;
                case 4:
                    result = "Çarşamba - Merkür [Utarid]";
                    break;
                case 5:
                    result = "Perşembe - Müşteri [Jüpiter]";
                    break;
                case 6:
                    result = "Cuma - Zühre [Venüs]";
                    break;
                case 7:
                case 0:
                    result = "Cumartesi - Zühal [Satürn]";
                    break;
            }
        }
        return result;
    }

    /**
     * Inserts the tag of the tapped view at the cursor, so the view must carry a tag; getTag()
     * returning null would throw here.
     */
    public void LetterOnClick(View view) {
        Write(view.getTag().toString());
    }

    /**
     * Deletes the one character before the cursor and moves the cursor back; at position 0 nothing
     * changes. With a range selected it still removes only the character before the range start.
     * The edit fires the text watcher, so the letter lists follow.
     */
    public void BackspaceOnClick(View view) {
        int startSelection = txtWord.getSelectionStart();
        if (startSelection > 0) {
            txtWord.getText().delete(startSelection - 1, startSelection);
            txtWord.setSelection(startSelection - 1);
        }
    }

    /**
     * Opens the settings screen; when it returns, onActivityResult runs whatever the result code.
     */
    public void SettingsOnClick(View view) {
        Intent myIntent = new Intent(this, AyarlarActivity.class);
        startActivityForResult(myIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-reads the font, size and mark-handling preferences and rebuilds the lists, because
        // the text has not changed and the watcher would not run on its own.
        setYaziProperties();
        GetHarfler();
    }

    /**
     * Applies the stored font and size to the text field; a stored value without a case leaves
     * that property unchanged. The defaults are Scheherazade Bold at 32sp.
     */
    protected void setYaziProperties() {
        String Yazitipi = pref.getString("yazitipi", "Scheherazade Bold");
        String yaziboyutu = pref.getString("yaziboyutu", "Normal");

        switch (Yazitipi) {
            case "Scheherazade Bold":
                txtWord.setTypeface(ResourcesCompat.getFont(mContext, R.font.scheherazade_bold));
                break;
            case "Amiri":
                txtWord.setTypeface(ResourcesCompat.getFont(mContext, R.font.amiri));
                break;
            case "Amiri Bold":
                txtWord.setTypeface(ResourcesCompat.getFont(mContext, R.font.amiri_bold));
                break;
            case "Scheherazade":
                txtWord.setTypeface(ResourcesCompat.getFont(mContext, R.font.scheherazade));
                break;
        }

        switch (yaziboyutu) {
            case "Normal":
                txtWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                break;
            case "Büyük":
                txtWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                break;
            case "Çok Büyük":
                txtWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                break;
            case "Küçük":
                txtWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                break;
            case "Çok Küçük":
                txtWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                break;
        }
    }

    /**
     * Inserts a line break, which GetHarfler skips because it is not one of the letters.
     */
    public void ReturnOnClick(View view) {
        Write("\n");
    }

    /**
     * Asks for confirmation before clearing; clearing fires the watcher, which empties all lists
     * and counts.
     */
    public void DeleteOnClick(View view) {
        new AlertDialog.Builder(mContext)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        txtWord.setText("");
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setTitle("Ebced Hesaplama")
                .setMessage("İçeriği silmek istediğinizden emin misiniz ?")
                .create()
                .show();
    }

    /**
     * Puts the text on the system clipboard as plain text with a fixed label.
     */
    public void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Kopyalandı", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Inserts at the selection start without replacing a selected range, then puts the cursor
     * after the inserted text; inserting one letter at position 3 leaves the cursor at 4. The text
     * change fires the watcher, so GetHarfler sees the new text.
     */
    public void Write(String text) {
        int selectionStart = txtWord.getSelectionStart();
        txtWord.setText(txtWord.getText().insert(selectionStart, text));
        txtWord.setSelection(selectionStart + text.length());
    }

    /**
     * Folds variants onto base letters before lookup: the alef and hamza forms listed become ا, ى
     * becomes ي and ة becomes ت. Anything else is returned unchanged, so a character outside
     * arabicletters stays uncounted.
     */
    public String StripSmiliarLetters(String text) {
        if (text.equals("آ") || text.equals("أ") || text.equals("إ") || text.equals("ء") || text.equals("ٱ")
                || text.equals("ئ") || text.equals("ؤ")) {
            return "ا";
        } else if (text.equals("ى")) {
            return "ي";
        } else if (text.equals("ة")) {
            return "ت";
        } else {
            return text;
        }
    }

    /**
     * Rebuilds every letter list, text and count from the field. Each character is folded with
     * StripSmiliarLetters and kept if it is one of the 28 letters. Other characters are skipped
     * unless the mark-handling preference is on; then the mark tested below may count the letter
     * before it a second time. The derived lists are filled only when at least one letter was
     * found.
     */
    public void GetHarfler() {
        lstHarfler.clear();
        lstHarflerTekrarsiz.clear();
        lstGecmeyenHarfler.clear();
        lstErilHarfler.clear();
        lstDisilHarfler.clear();

        txtHarfler = "";
        txtHarflerTekrarsiz = "";
        txtGecmeyenHarfler = "";
        txtErilHarfler = "";
        txtDisilHarfler = "";

        // Iterates by UTF-16 unit; each letter here is a single unit, so one substring is one
        // character.
        int uzunluk = txtWord.getText().length() - 1;
        String metin = txtWord.getText().toString();

        for (int karaktersirasi = 0; karaktersirasi <= uzunluk; karaktersirasi++) {
            String karakter = metin.substring(karaktersirasi, karaktersirasi + 1);
            if (Arrays.asList(arabicletters).contains(StripSmiliarLetters(karakter))) {
                lstHarfler.add(StripSmiliarLetters(karakter));
            } else if (pref.getBoolean("seddelerialgila", false)) {
                if (karakter.equals("ّ")) {
                    // A mark too close to the start makes a substring index negative, which
                    // throws, and the catch skips the mark. For example, a letter followed by the
                    // mark at the very start of the text is not doubled, because two characters
                    // back is index -1.
                    try {
                        // The letter before the mark is found by skipping at most one non-letter
                        // in between, and ikiOncekiHarf is the letter before that. i is the
                        // distance back to the character just before ikiOncekiHarf: 3, 4 or 5.
                        String oncekiHarf = metin.substring(karaktersirasi - 1, karaktersirasi - 1 + 1);
                        String ikiOncekiHarf = metin.substring(karaktersirasi - 2, karaktersirasi - 2 + 1);
                        int i = 3;
                        if (!Arrays.asList(arabicletters).contains(StripSmiliarLetters(oncekiHarf))) {
                            oncekiHarf = metin.substring(karaktersirasi - 2, karaktersirasi - 2 + 1);
                            ikiOncekiHarf = metin.substring(karaktersirasi - 3, karaktersirasi - 3 + 1);
                            if (!Arrays.asList(arabicletters).contains(StripSmiliarLetters(ikiOncekiHarf))) {
                                ikiOncekiHarf = metin.substring(karaktersirasi - 4, karaktersirasi - 4 + 1);
                                i = 5;
                            } else i = 4;
                        }

                        // A marked letter equal to the letter before it, or following ل, is not
                        // added again. The only exception is ل after ل when the character before
                        // them does not fold to ا. Otherwise the marked letter is added once more
                        // if it is one of the 28 letters.
                        if (oncekiHarf.equals(ikiOncekiHarf) || ikiOncekiHarf.equals("ل")) {
                            String additionalHarf = metin.substring(karaktersirasi - i, karaktersirasi - i + 1);
                            if (oncekiHarf.equals("ل") && ikiOncekiHarf.equals("ل") && !StripSmiliarLetters(additionalHarf).equals("ا")) {
                                lstHarfler.add(oncekiHarf);
                            }

                        } else {
                            if (Arrays.asList(arabicletters).contains(StripSmiliarLetters(oncekiHarf))) {
                                lstHarfler.add(StripSmiliarLetters(oncekiHarf));
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }

        // With no letters, all lists stay empty and every count is 0; the absent-letter list is
        // not filled with all 28 letters in that case.
        if (lstHarfler.size() > 0) {
            String[] harfler = new String[lstHarfler.size()];
            harfler = lstHarfler.toArray(harfler);

            ArrayList<String> tempList = new ArrayList<>(lstHarfler);
            // First-appearance order is kept, so the unique list follows the text.
            tempList = removeDuplicates(tempList);

            String[] harflertekrarsiz = new String[tempList.size()];
            harflertekrarsiz = tempList.toArray(harflertekrarsiz);

            // Walks the alphabet in arabicletters order, so absent letters come out in that order
            // and their count is 28 minus the unique count.
            for (String harf : arabicletters) {
                boolean ismevcut = false;
                for (String tekharf : harflertekrarsiz) {
                    if (harf.equals(tekharf)) {
                        ismevcut = true;
                        break;
                    }
                }
                if (!ismevcut) lstGecmeyenHarfler.add(harf);
            }
            String[] gecmeyenharfler = new String[lstGecmeyenHarfler.size()];
            gecmeyenharfler = lstGecmeyenHarfler.toArray(gecmeyenharfler);

            txtHarfler = StringHelper.join(" ", harfler);
            txtHarflerTekrarsiz = StringHelper.join(" ", harflertekrarsiz);
            lstHarflerTekrarsiz.addAll(Arrays.asList(harflertekrarsiz));
            txtGecmeyenHarfler = StringHelper.join(" ", gecmeyenharfler);

            // Every counted letter is in exactly one of eril and disil, so the two lists together
            // hold every entry of lstHarfler.
            for (int i = 0; i < lstHarfler.size(); i++) {
                String harf = lstHarfler.get(i);
                if (Arrays.asList(eril).contains(harf)) {
                    lstErilHarfler.add(harf);
                } else if (Arrays.asList(disil).contains(harf)) {
                    lstDisilHarfler.add(harf);
                }
            }
            String[] erilharfler = new String[lstErilHarfler.size()];
            erilharfler = lstErilHarfler.toArray(erilharfler);

            String[] disilharfler = new String[lstDisilHarfler.size()];
            disilharfler = lstDisilHarfler.toArray(disilharfler);

            txtErilHarfler = StringHelper.join(" ", erilharfler);
            txtDisilHarfler = StringHelper.join(" ", disilharfler);

            txtHarfSayisi = harfler.length;
            txtHarfSayisiTekrarsiz = harflertekrarsiz.length;
            txtGecmeyenHarfSayisi = gecmeyenharfler.length;
            txtErilHarfSayisi = lstErilHarfler.size();
            txtDisilHarfSayisi = lstDisilHarfler.size();
        } else {
            txtHarfSayisi = 0;
            txtHarfSayisiTekrarsiz = 0;
            txtGecmeyenHarfSayisi = 0;
            txtErilHarfSayisi = 0;
            txtDisilHarfSayisi = 0;
        }
    }

    /**
     * Sums every table over the list named by hesaplamaturu and stores the totals in the fields.
     * The name must equal one of the five strings; any other leaves the list empty and sets every
     * total to 0. Repeats count each time, so "Harfler" weighs repeated letters and "Harfler
     * [Tekrarsız]" does not. For example, ب then ج gives a small-ebced total of 2 + 3 = 5.
     */
    public void EbcedHesapla(String hesaplamaturu) {
        ArrayList<String> dizi = new ArrayList<>();
        if (hesaplamaturu.equals("Harfler")) {
            dizi.addAll(lstHarfler);
        } else if (hesaplamaturu.equals("Harfler [Tekrarsız]")) {
            dizi.addAll(lstHarflerTekrarsiz);
        } else if (hesaplamaturu.equals("Geçmeyen Harfler")) {
            dizi.addAll(lstGecmeyenHarfler);
        } else if (hesaplamaturu.equals("Eril Harfler")) {
            dizi.addAll(lstErilHarfler);
        } else if (hesaplamaturu.equals("Dişil Harfler")) {
            dizi.addAll(lstDisilHarfler);
        }

        int count = dizi.size();
        int kucukebcedtoplami = 0;
        int enkucukebcedtoplami = 0;
        int buyukebcedtoplami = 0;
        int buyukebcedhemzelitoplami = 0;
        int enbuyukebcedtoplami = 0;
        int altincibast = 0;
        int rimhesabitoplami = 0;
        int bast1toplami = 0;
        int bast2toplami = 0;
        int bast3toplami = 0;
        int bast4toplami = 0;
        int bast5toplami = 0;
        int attoplami = 0;
        int havatoplami = 0;
        int sutoplami = 0;
        int topraktoplami = 0;
        for (int i = 0; i < count; i++) {
            String harf = dizi.get(i);
            // Every entry in these lists is one of the 28 letters, so indexOf never returns -1 in
            // the lookups below.
            if (Arrays.asList(arabicletters).contains(harf)) {
                kucukebcedtoplami += kucukebced[indexOf(arabicletters, harf)];
                enkucukebcedtoplami += enkucukebced[indexOf(arabicletters, harf)];
                buyukebcedtoplami += buyukebced[indexOf(arabicletters, harf)];
                buyukebcedhemzelitoplami += buyukebcedhemzeli[indexOf(arabicletters, harf)];
                enbuyukebcedtoplami += enbuyukebced[indexOf(arabicletters, harf)];
                altincibast += ates2[indexOf(arabicletters, harf)];
                rimhesabitoplami += rimhesabi[indexOf(arabicletters, harf)];
                bast1toplami += bast1[indexOf(arabicletters, harf)];
                bast2toplami += bast2[indexOf(arabicletters, harf)];
                bast3toplami += bast3[indexOf(arabicletters, harf)];
                bast4toplami += bast4[indexOf(arabicletters, harf)];
                bast5toplami += bast5[indexOf(arabicletters, harf)];
                // Element totals use the kucukebced value; for example, ب is in hava and adds 2 to
                // that total.
                if (Arrays.asList(ates).contains(harf)) attoplami += kucukebced[indexOf(arabicletters, harf)];
                if (Arrays.asList(hava).contains(harf)) havatoplami += kucukebced[indexOf(arabicletters, harf)];
                if (Arrays.asList(su).contains(harf)) sutoplami += kucukebced[indexOf(arabicletters, harf)];
                if (Arrays.asList(toprak).contains(harf)) topraktoplami += kucukebced[indexOf(arabicletters, harf)];
            }
        }

        txtKucukEbced = kucukebcedtoplami;
        txtEnKucukEbced = enkucukebcedtoplami;
        txtBuyukEbced = buyukebcedtoplami;
        txtBuyukEbcedHemzeli = buyukebcedhemzelitoplami;
        txtEnBuyukEbced = enbuyukebcedtoplami;
        txtAtes2 = altincibast;
        // The combined value adds the small, large, largest and ates2 totals.
        txtRuh = kucukebcedtoplami + buyukebcedtoplami + enbuyukebcedtoplami + altincibast;
        txtRimHesabi = rimhesabitoplami;
        txtBast1 = bast1toplami;
        txtBast2 = bast2toplami;
        txtBast3 = bast3toplami;
        txtBast4 = bast4toplami;
        txtBast5 = bast5toplami;
        txtAtes = attoplami;
        txtHava = havatoplami;
        txtSu = sutoplami;
        txtToprak = topraktoplami;
    }

    /**
     * Builds one row per distinct letter, in first-appearance order, with each value table
     * multiplied by how often the letter occurs. A totals row marked ۞, with "-" as its element,
     * follows. For example, a text with ل twice gives a row with count 2 and small ebced 60. With
     * no letters, only the all-zero totals row is returned.
     */
    public ArrayList<HarfAnalizi> getHarfAnalizi() {
        ArrayList<HarfAnalizi> harfanaliziliste = new ArrayList<>();
        int toplamadet = 0;
        int toplamkucukebced = 0;
        int toplamenkucukebced = 0;
        int toplambuyukebced = 0;
        int toplambuyukebcedhemzeli = 0;
        int toplamenbuyukebced = 0;
        int toplamrimhesabi = 0;

        for (int i = 0; i < lstHarflerTekrarsiz.size(); i++) {
            String harf = lstHarflerTekrarsiz.get(i);
            // Counts occurrences in the full list with repeats, which is what the multiplications
            // below scale by.
            int adet = Collections.frequency(lstHarfler, harf);
            int kucukebced = this.kucukebced[indexOf(arabicletters, harf)] * adet;
            int enkucukebced = this.enkucukebced[indexOf(arabicletters, harf)] * adet;
            int buyukebced = this.buyukebced[indexOf(arabicletters, harf)] * adet;
            int buyukebcedhemzeli = this.buyukebcedhemzeli[indexOf(arabicletters, harf)] * adet;
            int enbuyukebced = this.enbuyukebced[indexOf(arabicletters, harf)] * adet;
            int rimhesabi = this.rimhesabi[indexOf(arabicletters, harf)] * adet;
            String unsur = "";
            // The four groups cover all 28 letters, so every row gets an element name.
            if (Arrays.asList(ates).contains(harf)) unsur = "Ateş";
            else if (Arrays.asList(hava).contains(harf)) unsur = "Hava";
            else if (Arrays.asList(su).contains(harf)) unsur = "Su";
            else if (Arrays.asList(toprak).contains(harf)) unsur = "Toprak";

            toplamadet += adet;
            toplamkucukebced += kucukebced;
            toplamenkucukebced += enkucukebced;
            toplambuyukebced += buyukebced;
            toplambuyukebcedhemzeli += buyukebcedhemzeli;
            toplamenbuyukebced += enbuyukebced;
            toplamrimhesabi += rimhesabi;

            harfanaliziliste.add(new HarfAnalizi(harf, adet, kucukebced, enkucukebced, buyukebced, buyukebcedhemzeli, enbuyukebced, rimhesabi, unsur));
        }
        harfanaliziliste.add(new HarfAnalizi("۞", toplamadet, toplamkucukebced, toplamenkucukebced, toplambuyukebced, toplambuyukebcedhemzeli, toplamenbuyukebced, toplamrimhesabi, "-"));
        return harfanaliziliste;
    }

    /**
     * Linear search by equals; returns the first matching position, or -1 when the string is
     * absent.
     */
    public int indexOf(String[] dizi, String aranan) {
        for (int i = 0; i < dizi.length; ++i) {
            if (dizi[i].equals(aranan)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same search for int tables; returns -1 when the value is absent.
     */
    public int indexOf(int[] dizi, int aranan) {
        for (int i = 0; i < dizi.length; ++i) {
            if (dizi[i] == aranan) { return i; }
        }

        return -1;
    }

    /**
     * The LinkedHashSet drops repeats while keeping first occurrences in order. The list passed in
     * is cleared and refilled, and that same object is returned.
     */
    public <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        Set<T> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

}
