/*
 * Shows a one-column list of thirty entries, each built from the same index of five parallel
 * arrays held as fields. onViewCreated turns the arrays into Ajzae objects, hands them to an
 * AjzaeAdapter, and wires a click listener that opens the Moshaf activity. The listener passes on
 * whatever position and name the adapter reports, plus a fixed type tag. onCreateView also lets
 * the device sensor decide the screen orientation each time the view is built.
 */
package com.welmezo.jamaie_albayan.ui.bayan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.Moshaf;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.adapters.AjzaeAdapter;
import com.welmezo.jamaie_albayan.classes.Ajzae;
import com.welmezo.jamaie_albayan.classes.OnItemlClickListener;

import java.util.ArrayList;

public class AjzaeFragment extends Fragment {

    /**
     * The arrays are read in parallel by index, so entry i uses element i of all five; for
     * example, index 1 gives part 2, number 2, name البقرة and aya 142. Editing one array means
     * editing the others at the same index.
     */
    int []  tabNSoura={1, 2, 2, 3, 4, 4, 5, 6, 7, 8, 9, 11, 12, 15, 17, 18, 21, 23, 25, 27, 29, 33, 36, 39, 41, 46, 51, 58, 67, 78};
    String [] tabnameSoura={"الفاتحة","البقرة","البقرة","آل عمران","النساء","النساء","المائدة","الأنعام","الأعراف","الأنفال","التوبة","هود","يوسف","الحجر","الإسراء","الكهف","الأنبياء","المؤمنون","الفرقان","النمل","العنكبوت","الأحزاب","يس","الزمر","فصلت","الأحقاف","الذاريات","المجادلة","الملك","النبأ"};
    int [] tabNAya={1, 142, 253, 93, 24, 148, 82, 111, 88, 41, 93, 6, 53, 1, 1, 75, 1, 1, 21, 56, 46, 31, 28, 32, 47, 1, 31, 1, 1, 1} ;
    String []  tabTextAya={"بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ...","سَيَقُولُ السُّفَهَاءُ مِنَ النَّاسِ مَا وَلَّاهُمْ عَنْ قِبْلَتِهِمُ الَّتِي...","تِلْكَ الرُّسُلُ فَضَّلْنَا بَعْضَهُمْ عَلَى بَعْضٍ مِنْهُمْ مَنْ كَلَّمَ...","كُلُّ الطَّعَامِ كَانَ حِلًّا لِبَنِي إِسْرَائِيلَ إِلا مَا حَرَّمَ...","وَالْمُحْصَنَاتُ مِنَ النِّسَاءِ إِلا مَا مَلَكَتْ أَيْمَانُكُمْ كِتَابَ اللَّهِ...","لا يُحِبُّ اللَّهُ الْجَهْرَ بِالسُّوءِ مِنَ الْقَوْلِ إِلا مَنْ...","لَتَجِدَنَّ أَشَدَّ النَّاسِ عَدَاوَةً لِلَّذِينَ آمَنُوا الْيَهُودَ وَالَّذِينَ أَشْرَكُوا...","وَلَوْ أَنَّنَا نَزَّلْنَا إِلَيْهِمُ الْمَلائِكَةَ وَكَلَّمَهُمُ الْمَوْتَى وَحَشَرْنَا عَلَيْهِمْ...","قَالَ الْمَلأُ الَّذِينَ اسْتَكْبَرُوا مِنْ قَوْمِهِ لَنُخْرِجَنَّكَ يَا شُعَيْبُ...","وَاعْلَمُوا أَنَّمَا غَنِمْتُمْ مِنْ شَيْءٍ فَأَنَّ لِلَّهِ خُمُسَهُ وَلِلرَّسُولِ...","إِنَّمَا السَّبِيلُ عَلَى الَّذِينَ يَسْتَأْذِنُونَكَ وَهُمْ أَغْنِيَاءُ رَضُوا بِأَنْ...","وَمَا مِنْ دَابَّةٍ فِي الأَرْضِ إِلا عَلَى اللَّهِ رِزْقُهَا...","وَمَا أُبَرِّئُ نَفْسِي إِنَّ النَّفْسَ لأَمَّارَةٌ بِالسُّوءِ إِلا مَا...","الر تِلْكَ آيَاتُ الْكِتَابِ وَقُرْءَانٍ مُبِينٍ...","سُبْحَانَ الَّذِي أَسْرَى بِعَبْدِهِ لَيْلا مِنَ الْمَسْجِدِ الْحَرَامِ إِلَى...","قَالَ أَلَمْ أَقُلْ لَكَ إِنَّكَ لَنْ تَسْتَطِيعَ مَعِيَ صَبْرًا...","اقْتَرَبَ لِلنَّاسِ حِسَابُهُمْ وَهُمْ فِي غَفْلَةٍ مُعْرِضُونَ...","قَدْ أَفْلَحَ الْمُؤْمِنُونَ...","وَقَالَ الَّذِينَ لا يَرْجُونَ لِقَاءَنَا لَوْلا أُنْزِلَ عَلَيْنَا الْمَلائِكَةُ...","فَمَا كَانَ جَوَابَ قَوْمِهِ إِلا أَنْ قَالُوا أَخْرِجُوا آلَ...","وَلا تُجَادِلُوا أَهْلَ الْكِتَابِ إِلا بِالَّتِي هِيَ أَحْسَنُ إِلا...","وَمَنْ يَقْنُتْ مِنْكُنَّ لِلَّهِ وَرَسُولِهِ وَتَعْمَلْ صَالِحًا نُؤْتِهَا أَجْرَهَا...","وَمَا أَنْزَلْنَا عَلَى قَوْمِهِ مِنْ بَعْدِهِ مِنْ جُنْدٍ مِنَ...","فَمَنْ أَظْلَمُ مِمَّنْ كَذَبَ عَلَى اللَّهِ وَكَذَّبَ بِالصِّدْقِ إِذْ...","إِلَيْهِ يُرَدُّ عِلْمُ السَّاعَةِ وَمَا تَخْرُجُ مِنْ ثَمَرَاتٍ مِنْ...","حم...","قَالَ فَمَا خَطْبُكُمْ أَيُّهَا الْمُرْسَلُونَ...","قَدْ سَمِعَ اللَّهُ قَوْلَ الَّتِي تُجَادِلُكَ فِي زَوْجِهَا وَتَشْتَكِي...","تَبَارَكَ الَّذِي بِيَدِهِ الْمُلْكُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ...","عَمَّ يَتَسَاءَلُونَ..."};
    /**
     * Holds the values 1 to 30, so each element equals its index plus one.
     */
    int[] tabNAjzae = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

    public static AjzaeFragment newInstance() {
        return new AjzaeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so returning to this fragment resets orientation to
        // sensor-driven even if another screen locked it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        return inflater.inflate(R.layout.fragment_ajzae, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv_Ajzae=view.findViewById(R.id.rv_Ajzae);

        ArrayList<Ajzae> Ajzaes = new ArrayList<Ajzae>();

        // The bound of 30 is fixed rather than taken from an array length. Every array must keep
        // at least 30 elements, or this loop throws ArrayIndexOutOfBoundsException while the view
        // is being set up.
        for(int i=0;i<30;i++){Ajzaes.add(new Ajzae(tabNAjzae[i],tabNSoura[i],tabnameSoura[i],tabNAya[i],tabTextAya[i]));}

        AjzaeAdapter adapter = new AjzaeAdapter(Ajzaes, new OnItemlClickListener() {
            @Override
            public void onItemClick(int position ,CharSequence nameSoura) {
                Intent intent = new Intent(getContext(), Moshaf.class);
                // The position and name come from the adapter's call, not from this fragment. They
                // are forwarded unchanged under the keys NId and NameSoura, which the receiving
                // activity must read with the same spelling.
                intent.putExtra("NId", position);
                intent.putExtra("NameSoura", nameSoura);
                // Adds the fixed string AJZAE under the key type. The receiving activity gets it
                // next to NId and can tell what kind of number NId is.
                intent.putExtra("type", "AJZAE");
                startActivity(intent);
            }
        });
        // A span count of 1 makes the grid lay out as a single vertical column.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        // Tells RecyclerView that content changes do not resize the view itself. The list is built
        // once here and never changed, so this holds.
        rv_Ajzae.setHasFixedSize(true);
        rv_Ajzae.setLayoutManager(layoutManager);
        rv_Ajzae.setAdapter(adapter);
    }
}
