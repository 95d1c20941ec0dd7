/*
 * Pages a list of multiple-choice sign questions in a ViewPager, one inflated page per question
 * with an image, three radio options and a hidden calc image. Answers live in the application-wide
 * controller.userAnswers array, indexed by page position, so a page that is destroyed and rebuilt
 * restores its checked option from there. Each new selection writes that array and reruns
 * compareArrays, which checks it against controller.correctAnswers, rebuilds the static
 * wrongQuestions list and reports whether every question is answered. Once that is true, calc is
 * shown on the current page and, through allChk, on every page built afterwards.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branelio.learndriving.R;

import helper.GlobalClass;
import helper.SignsList;

import java.util.ArrayList;

import view_pager.PageViewActivity;

public class MyPageAdapter extends PagerAdapter {
    /**
     * Set by the last compareArrays call made from a selection, and read whenever a page is built.
     */
    private boolean allChk;
    GlobalClass controller;
    /**
     * Public and static, and replaced with a new list on every compareArrays call; it holds the
     * indexes of answered questions whose answer differs from correctAnswers.
     */
    public static ArrayList<Integer> wrongQuestions;
    Context context;
    SignsList questions;
    LayoutInflater inflater;
    /**
     * Image per position. It has 63 entries, so positions 0 to 62 get a picture and any later
     * position falls back to a hidden image in instantiateItem.
     */
    Integer[] signs = {R.drawable.sign1, R.drawable.sign2, R.drawable.sign3, R.drawable.sign4, R.drawable.sign5,R.drawable.sign6, R.drawable.sign7, R.drawable.sign8, R.drawable.sign9, R.drawable.sign10,
    R.drawable.sign11, R.drawable.sign12, R.drawable.sign13, R.drawable.sign14, R.drawable.sign15, R.drawable.sign16, R.drawable.sign17, R.drawable.sign18, R.drawable.sign19,R.drawable.sign21,
            R.drawable.sign24, R.drawable.sign26, R.drawable.sign27, R.drawable.sign28, R.drawable.sign29, R.drawable.sign30, R.drawable.sign31, R.drawable.sign32, R.drawable.sign33,R.drawable.sign34,
            R.drawable.sign36, R.drawable.sign37, R.drawable.sign38, R.drawable.sign39, R.drawable.sign40, R.drawable.sign41, R.drawable.sign42, R.drawable.sign43, R.drawable.sign44,R.drawable.sign45,
    R.drawable.sign46, R.drawable.sign47, R.drawable.sign50, R.drawable.sign51, R.drawable.sign52,R.drawable.sign53, R.drawable.sign54, R.drawable.sign55, R.drawable.sign56, R.drawable.sign57,
    R.drawable.sign58, R.drawable.sign59, R.drawable.sign60, R.drawable.sign61, R.drawable.sign62, R.drawable.sign63, R.drawable.sign64, R.drawable.sign65, R.drawable.sign66,R.drawable.sign69,
    R.drawable.sign72,R.drawable.sign74,R.drawable.sign78

    };

    /**
     * Needs the application object to be a GlobalClass. The adapter keeps its own SignsList,
     * filled once from q.
     */
    public MyPageAdapter(PageViewActivity activity, SignsList q) {
        context = activity;
        controller = (GlobalClass) activity.getApplicationContext();
        controller.setTypeFace(activity);
        questions = new SignsList();
        questions.addAll(q);


    }

    @Override
    public int getCount() {


        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // The page key returned by instantiateItem is the root view itself.
        return v == obj;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        //Inflate View in ViewPager
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(R.layout.quiz_item, container, false);
        ImageView imgQuiz = (ImageView)root.findViewById(R.id.im_quiz);
       final ImageView calc=(ImageView)root.findViewById(R.id.calc);

        if(allChk){
            calc.setVisibility(View.VISIBLE);
        }


        final RadioGroup group = (RadioGroup)root.findViewById(R.id.radio_options);

        final RadioButton r1=(RadioButton)root.findViewById(R.id.option1);
        final RadioButton r2=(RadioButton)root.findViewById(R.id.option2);
        final RadioButton r3=(RadioButton)root.findViewById(R.id.option3);

        // userAnswers must be at least as long as the question count; -1 marks an unanswered
        // question and 1 to 3 name the chosen option.
        if(controller.userAnswers[position]==-1)
        {

            group.clearCheck();

        }
        else{

            switch(controller.userAnswers[position]) {
                case 1:
                    r1.setChecked(true);
                    r2.setChecked(false);
                    r3.setChecked(false);

                    // A null typeface with a style falls back to the default family in that style,
                    // so the saved choice shows bold italic and the others normal.
                    r1.setTypeface(null, Typeface.BOLD_ITALIC);
                    r2.setTypeface(null, Typeface.NORMAL);
                    r3.setTypeface(null, Typeface.NORMAL);
                    break;
                case 2:
                    r1.setChecked(false);
                    r2.setChecked(true);
                    r3.setChecked(false);


                    r1.setTypeface(null,Typeface.NORMAL);
                    r2.setTypeface(null, Typeface.BOLD_ITALIC);
                    r3.setTypeface(null, Typeface.NORMAL);
                    break;
                case 3:
                    r1.setChecked(false);
                    r2.setChecked(false);
                    r3.setChecked(true);



                    r1.setTypeface(null,Typeface.NORMAL);
                    r2.setTypeface(null,Typeface.NORMAL);
                    r3.setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                default:
                    group.clearCheck();

            }
        }

        // Registered after the saved choice is restored, so restoring neither writes back to
        // userAnswers nor reruns compareArrays.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                View radioButton = group.findViewById(checkedId);

                // Each option button's tag holds its number as text; for example, a tag of 2
                // stores 2 for this position.
                controller.userAnswers[position]=Integer.parseInt(radioButton.getTag().toString());

                allChk=compareArrays();

                if(allChk){

                    calc.setVisibility(View.VISIBLE);
                }



            }
        });
        TextView num = (TextView) root.findViewById(R.id.ques_no);

        TextView ques = (TextView) root.findViewById(R.id.question);

        TextView opt1=(TextView)root.findViewById(R.id.option1);
        TextView opt2=(TextView)root.findViewById(R.id.option2);
        TextView opt3=(TextView)root.findViewById(R.id.option3);
        num.setText((position + 1) + ". ");
        ques.setText(questions.get(position).getQuestion());

        // A position past the end of signs throws here, and the page hides the image instead of
        // failing.
        try {
            imgQuiz.setImageResource(signs[position]);
            imgQuiz.setVisibility(View.VISIBLE);
        }catch(Exception e)
        {
            imgQuiz.setVisibility(View.GONE);
        }

        opt1.setText(questions.get(position).getOption1());
        opt2.setText(questions.get(position).getOption2());
        opt3.setText(questions.get(position).getOption3());
        container.addView(root);

        return root;
    }



    /**
     * Walks both arrays in order. The first -1 returns false at once and leaves wrongQuestions
     * holding only the mismatches before that index. If every answer is set, it returns true with
     * all mismatches; for example, user {1,2,3} against correct {1,3,3} gives [1]. Null arrays or
     * unequal lengths show a toast and also return true, with an empty list.
     */
    public boolean compareArrays(){
        wrongQuestions=new ArrayList<>();
        if(controller.userAnswers!=null&&controller.correctAnswers!=null) {

            if (controller.userAnswers.length==controller.correctAnswers.length) {

                for(int i = 0; i < controller.userAnswers.length; i++) {

                    if(controller.userAnswers[i]!=-1) {

                        if (controller.userAnswers[i] != controller.correctAnswers[i]) {

                            wrongQuestions.add(i);
                        }
                    }
                    else{

                        return false;
                    }

                }
            }
            else{


                Toast.makeText(context, "Data Processing Issue", Toast.LENGTH_SHORT).show();
            }
        }
        else{


            Toast.makeText(context, "Data Processing Issue", Toast.LENGTH_SHORT).show();
        }


      return true;

    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // The cast needs the root of quiz_item to be a RelativeLayout.
        container.removeView((RelativeLayout) obj);

    }
}
