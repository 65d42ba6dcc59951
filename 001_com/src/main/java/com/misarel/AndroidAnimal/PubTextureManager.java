/*
 * Keeps the texture keys for the game's screens in public static fields and loads or releases the
 * matching textures in groups. Each load method calls make for each key, which has PubTexture2D
 * create and load the texture and then hands back the same key, so the fields store names rather
 * than texture objects. preLoad fills keys shared by several screens and registers two frame
 * atlases. loadMain, loadHelp, loadGame and loadStage fill their own screens' keys, and each
 * unLoad method releases those keys again through PubTexture2D.unMake. An optional ILoadMonitor
 * set through setMonitor is told start and finish around every group except preLoad, with 1 for
 * loading and 2 for releasing.
 */
package com.misarel.AndroidAnimal;

import com.wiyun.engine.utils.ZwoptexManager;

public class PubTextureManager {
    /**
     * Assigned in loadGame, like most board and effect keys below; a field keeps its key string
     * after the matching unLoad call, because no unload method resets any field.
     */
    public static String bg_block;          //障碍
    public static String dialog_bg;         //对话框
    public static String dialog_close;      //关闭按钮
    public static String dialog_continue;   //继续按钮
    public static String dialog_play;
    public static String dialog_home;       //返回按钮
    public static String dialog_life;
    public static String dialog_magic;
    public static String dialog_next;
    public static String dialog_restart;    //重新开始按钮
    public static String dialog_share;      //分享图标
    public static String dialog_steps;      //步数
    public static String dialog_warning_bg; //警告对话框背景
    // 动画相关
    public static String[] pictures;        //动画用的图片
    public static String[] heng_pictures;
    public static String[] shi_pictures;
    public static String[] su_pictures;
    public static String game_effect_1;
    public static String game_effect_2;
    public static String game_effect_3;
    public static String game_effect_pass;
    public static String game_effect_time;
    public static String game_fail_1;
    public static String game_failure_bg;
    public static String game_pause_bg;
    public static String game_win_bg;
    public static String pic_action;        //动画效果图
    public static String pic_magic;         //魔力值图标
    public static String magic_use;         //魔力值消耗图
    public static String magic_title;
    public static String life_title;
    public static String super_star;//超级五角星
    public static String textureBingdong;
    public static String bingdong;
    public static String effects_add10s;
    public static String tile_start;
    public static String tile_unfinished;

    /**
     * gameview_bg, pause_title, pass_title and failure_title are filled by loadGame, not by
     * loadStage.
     */
    public static String gameview_bg;         //信息面板
    public static String pause_title;         //暂停字样
    public static String pass_title;          //获胜字样
    public static String failure_title;       //失败字样

    /**
     * sprite_start1, stage_bg and stage_top come from loadStage, while pass_score_bg comes from
     * loadGame.
     */
    public static String sprite_start1;       //开始动画图片1
    public static String stage_bg;            //背景
    public static String stage_top;
    public static String pass_score_bg;       //分数面板

    public static String selectPic;

    //粒子相关
    public static String particle_menu;
    public static String particle_light;
    public static String particle_texture;
    public static String particle_blik;
    public static String light_su;
    public static String light_heng;
    public static String particle_baozha;

    /**
     * The points_star, points_level and points_targer keys come from loadStage; points_magic_bg,
     * points_life_bg, points_add, points_number and number2 come from preLoad; steps_bg, jindu and
     * jindu_bg come from loadGame.
     */
    public static String points_star_bg;
    public static String points_star;
    public static String points_star_not;
    public static String points_level_bg;
    public static String points_targer_bg;
    public static String points_magic_bg;
    public static String points_life_bg;
    public static String points_add;     //imageview + 字样
    public static String points_number;  //imageview number字样
    public static String number2;
    public static String steps_bg;       //步数背景
    public static String label_score;    //分数
    public static String jindu;
    public static String jindu_bg;

    //步数达成目标分数面板
    public static String steps_demand_bg;
    public static String time_demand_bg;
    public static String steps_fiv;              //steps_five 同样
    public static String steps_title;
    public static String steps_tag;
    //第几关
    public static String level_title;
    //帮助面板相关
    public static String guid_panel_bg;   //引导面板背景
    //ready go 字样
    public static String ready;
    public static String go;
    //超过最大分数面板
    public static String star_max_bg;          //达成最
    public static String star_max;            //最

    //cmd 游戏界面方块移动特效
    public static String line1;
    public static String line2;
    public static String line3;
    public static String line4;
    public static String line5;

    public static String cancel_but;
    public static String ok_but;
    public static String ok_no_but;

    /**
     * Loaded by preLoad while the other main_ keys come from loadMain, so unLoadMain does not
     * release it.
     */
    public static String main_bg;   //开始游戏背景
    public static String main_title;    //标题
    public static String main_start;    //开始游戏字样
    public static String main_modifiers;  //奖励
    public static String main_setting;    //设置
    public static String main_help;     //帮助

    public static String score_bg;        //底部得分/步数面板背景

    //关于添加按钮的创建
    public static String setting_title;   //设置标题
    public static String music_word;      //音乐字样
    public static String button_music;    //音乐按钮
    public static String button_vol_close;//声音关闭按钮
    public static String button_vol;      //声音按钮
    public static String button_music_close;//音乐关闭按钮
    public static String sound_word;      //声音
    public static String translucent_bg;
    public static String button_play;
    // 设置图标按钮创建
    public static String btn_vol;
    public static String btn_vol_close;
    public static String btn_music;
    public static String btn_music_close;
    //cmd 按钮
    public static String btn_menu;
    public static String btn_pause;
    public static String btn_play2;
    public static String btn_retry;
    public static String btn_next;
    public static String game_center;

    //cmd 排行按钮
    public static String top_button;
    //cmd 道具底板
    public static String btn_props_bg;
    //cmd 道具图标
    public static String btn_props_heng;
    public static String btn_props_ice;
    public static String btn_props_magic;
    public static String btn_props_shi;
    public static String btn_props_su;
    public static String btn_props_time;
    //cmd 第一次进入后的说明文字
    public static String prompt_bg;
    public static String prompt_context;

    public static String thumb;
    //cmd 帮助面版
    public static String help[];

    // cmd single ton...
    static PubTextureManager ptm = null;
    /**
     * Null until setMonitor is called; every method that reports progress checks it first, so
     * loading and releasing also work without a monitor.
     */
    ILoadMonitor lm;

    public static PubTextureManager get() {
        if (ptm == null)
            ptm = new PubTextureManager();
        return ptm;
    }

    /**
     * Creates the PubTexture2D for key and loads it straight away, then returns the key itself,
     * which is what every field in this class ends up storing.
     */
    String getTexture(String key, boolean temporary) {
        PubTexture2D.make(key).loadTexture();
        return key;
    }

    /**
     * Tells the monitor start(1) before and finish(1) after loading; between them the board tiles,
     * effects and in-game panel keys are loaded one after another.
     */
    public void loadGame() {
        //cmd start loading...
        if (null != lm)
            lm.start(1);

        // Index 0 is pic_none and 1 to 5 are blue, green, purple, red and yellow; heng_pictures,
        // su_pictures and shi_pictures keep the same order, so one color index works for all four
        // arrays.
        pictures = new String[7];
        pictures[0] = make("pic_none");
        pictures[1] = make("pic_blue");
        pictures[2] = make("pic_green");
        pictures[3] = make("pic_purple");
        pictures[4] = make("pic_red");
        pictures[5] = make("pic_yellow");
        heng_pictures = new String[]{
                make("pic_none"),
                make("pic_blue_heng"),
                make("pic_green_heng"),
                make("pic_purple_heng"),
                make("pic_red_heng"),
                make("pic_yellow_heng"),
        };
        su_pictures = new String[]{
                make("pic_none"),
                make("pic_blue_su"),
                make("pic_green_su"),
                make("pic_purple_su"),
                make("pic_red_su"),
                make("pic_yellow_su"),
        };
        shi_pictures = new String[]{
                make("pic_none"),
                make("pic_blue_shi"),
                make("pic_green_shi"),
                make("pic_purple_shi"),
                make("pic_red_shi"),
                make("pic_yellow_shi"),
        };
        pic_action = make("pic_action");           //动画效果图
        super_star = make("super_star");          //超级五角星
        // The field textureBingdong holds the key bingdongbaopo, while bingdong holds bingdong;
        // unLoadGame releases both keys.
        textureBingdong = make("bingdongbaopo");
        bingdong = make("bingdong");
        pic_magic = make("pic_magic");         //魔力值图标
        magic_use = make("magic_use");         //魔力值消耗图
        pass_title = make("pass_title");          //获胜字样
        pass_score_bg = make("pass_score_bg");       //分数面板
        failure_title = make("failure_title");       //失败字样
        pause_title = make("pause_title");         //暂停字样
        gameview_bg = make("gameview_bg");        //信息面板
        score_bg = make("score_bg");             //信息面板背景
        steps_bg = make("steps_bg");             //下面板背景
        level_title = make("level_title");          //level字样图片
        /**block**/
        bg_block = make("bg_block");

        //超过最大面板match
        star_max_bg = make("star_max_bg");
        star_max = make("star_max");   //超过最大分数

        prompt_bg = make("prompt_bg");
        prompt_context = make("prompt_context");


        //left top 暂停按钮和插图片按钮
        btn_pause = make("btn_pause");
        btn_play2 = make("btn_play2");

        // Field names differ from keys here: steps_title and steps_tag hold dialog_steps_title and
        // dialog_steps_tag, and selectPic below holds selectionsss.
        steps_title = make("dialog_steps_title");  //步数字样
        steps_tag = make("dialog_steps_tag");      //步数边框
        steps_fiv = make("steps_fiv");
        selectPic = make("selectionsss");

        game_effect_1 = make("game_effect_1");
        game_effect_2 = make("game_effect_2");
        game_effect_3 = make("game_effect_3");
        game_effect_pass = make("game_effect_pass");

        game_effect_time = make("game_effect_time");

        // The key baozha is also used by preLoad, which hands it to PubTexture2D.make and
        // ZwoptexManager for a frame atlas; unLoadGame releases baozha by key.
        particle_baozha = make("baozha");

        particle_texture = make("particletexture");

        effects_add10s = make("add10s");

        particle_blik = make("blik_particle");
        // light_su takes light2 and light_heng takes light1, the reverse of their numeric order.
        light_su = make("light2");
        light_heng = make("light1");

        jindu = make("jindu");

        jindu_bg = make("jindu_bg");

        ready = make("ready");

        go = make("go");

        dialog_steps = make("dialog_steps");

        if (null != lm)
            lm.finish(1);
    }

    /**
     * Loads the help thumbnail and three help pages between start(1) and finish(1); unLoadHelp
     * releases the same four keys.
     */
    public void loadHelp() {
        //cmd start loading...
        if (null != lm)
            lm.start(1);

        //帮助
        thumb = make("thumb");
        help = new String[]{
                make("help_1"),
                make("help_2"),
                make("help_3")
        };

        //cmd finish loading
        if (null != lm)
            lm.finish(1);
    }

    /**
     * Loads the title-screen and settings-label keys; main_bg is not among them because preLoad
     * loads it.
     */
    public void loadMain() {
        //cmd start loading...
        if (null != lm)
            lm.start(1);

        //开始游戏界面的图片
        main_title = make("main_title");
        main_start = make("main_start");
        main_modifiers = make("main_modifiers");
        main_setting = make("main_setting");
        main_help = make("main_help");
        //setting
        setting_title = make("setting_title");
        music_word = make("music_word");
        sound_word = make("sound_word");
        //cmd finish loading
        if (null != lm)
            lm.finish(1);
    }

    /**
     * Only signals start(1) and finish(1) with no texture in between, so a monitor sees a loading
     * round that loads nothing.
     */
    public void loadMain2() {
        //cmd start loading...
        if (null != lm)
            lm.start(1);

        //cmd finish loading
        if (null != lm)
            lm.finish(1);
    }

    //游戏界面
    public void loadStage() {
        //start loading...
        if (null != lm)
            lm.start(1);

        //clic开始动画
        sprite_start1 = make("sprite_start1");

        //cmd 游戏界面方块移动特效
        line1 = make("line1");
        line2 = make("line2");
        line3 = make("line3");
        line4 = make("line4");
        line5 = make("line5");

        // The fields are named stage_ but the keys are gamestage_bg and gamestage_top, and
        // unLoadStage releases by those key names.
        stage_bg = make("gamestage_bg");           //背景
        stage_top = make("gamestage_top");
        points_star_bg = make("points_star_bg");
        points_star = make("points_star");         //五角星
        points_star_not = make("points_star_not"); //五角星背景
        points_level_bg = make("points_level_bg");
        // The field spelled points_targer_bg is filled from the key points_target_bg.
        points_targer_bg = make("points_target_bg");
        steps_demand_bg = make("steps_demand_bg");
        time_demand_bg = make("time_demand_bg");

        /***粒子特效显示***/
        particle_menu = make("particle_menu");
        //cmd finish loading
        if (null != lm)
            lm.finish(1);
    }
    /**
     * Every load method goes through here and always passes true for temporary, so a change to
     * getTexture affects all groups.
     */
    String make(String key){
        return getTexture(key, true);
    }

    /**
     * Loads keys shared by several screens without telling the monitor; none of the unload methods
     * release the keys made through make here, so these textures stay loaded across screen
     * changes.
     */
    public void preLoad() {
        main_bg = make("main_bg");        //背景
        points_magic_bg = make("points_magic_bg");  //魔力边框
        points_life_bg = make("points_life_bg");    //生命背景
        points_add = make("points_add");            //10 +点数（点卡）
        points_number = make("points_number");      //10 数字
        dialog_bg = make("dialog_bg");              //提示消息框背景
        // The field is dialog_warning_bg but the key is warning_bg; likewise ok_but, ok_no_but and
        // cancel_but below hold ok, ok_no and cancel.
        dialog_warning_bg = make("warning_bg");     //警告事件提示框背景
        dialog_home = make("dialog_home");
        dialog_restart = make("dialog_restart");    //关卡重新开始按钮
        dialog_next = make("dialog_next");         //下一关按钮
        dialog_continue = make("dialog_continue");  //继续按钮
        dialog_share = make("dialog_share");        //分享
        dialog_play = make("dialog_play");
        dialog_close = make("dialog_close");        //提示框关闭按钮
        /**魔力值****/
        magic_title = make("magic_title");
        life_title = make("life_title");
        /**确定按钮***/
        ok_but = make("ok");
        ok_no_but = make("ok_no");
        /**取消按钮***/
        cancel_but = make("cancel");
        dialog_life = make("dialog_life");
        dialog_magic = make("dialog_magic");
        button_vol = make("button_vol");
        button_vol_close = make("button_vol_close");// 声音的关闭按钮
        button_music = make("button_music");
        button_music_close = make("button_music_close");//音乐关闭
        translucent_bg = make("translucent_bg");
        number2 = make("number2");

        //cmd 帧动画图集
        ZwoptexManager.addZwoptex("baozha", Assets.getRaw("baozha"), false, PubTexture2D.make("baozha"));
        ZwoptexManager.addZwoptex("heart", Assets.getRaw("heart"), false, PubTexture2D.make("heart"));
    }

    /**
     * A new monitor, or null to stop reporting, takes effect from the next load or unload call.
     */
    public void setMonitor(ILoadMonitor loadMonitor) {
        this.lm = loadMonitor;
    }

    /**
     * Matches loadGame key for key, including pic_none released once for each of the four arrays
     * that loaded it; 2 marks a releasing round for the monitor.
     */
    public void unLoadGame() {
        if (null != lm)
            lm.start(2);
        unMake("pic_none");
        unMake("pic_blue");
        unMake("pic_green");
        unMake("pic_purple");
        unMake("pic_red");
        unMake("pic_yellow");
        unMake("pic_none");
        unMake("pic_blue_heng");
        unMake("pic_green_heng");
        unMake("pic_purple_heng");
        unMake("pic_red_heng");
        unMake("pic_yellow_heng");
        unMake("pic_none");
        unMake("pic_blue_su");
        unMake("pic_green_su");
        unMake("pic_purple_su");
        unMake("pic_red_su");
        unMake("pic_yellow_su");
        unMake("pic_none");
        unMake("pic_blue_shi");
        unMake("pic_green_shi");
        unMake("pic_purple_shi");
        unMake("pic_red_shi");
        unMake("pic_yellow_shi");
        unMake("pic_action");           //动画效果图
        unMake("super_star");          //超级五角星
        unMake("bingdongbaopo");
        unMake("bingdong");
        unMake("pic_magic");         //魔力值图标
        unMake("magic_use");         //魔力值消耗图
        unMake("pass_title");          //获胜字样
        unMake("pass_score_bg");       //分数面板
        unMake("failure_title");       //失败字样
        unMake("pause_title");         //暂停字样
        unMake("gameview_bg");        //信息面板
        unMake("score_bg");             //信息面板背景
        unMake("steps_bg");             //下面板背景
        unMake("level_title");          //level字样图片
        /**block**/
        unMake("bg_block");

        //超过最大面板match
        unMake("star_max_bg");
        unMake("star_max");   //超过最大分数

        unMake("prompt_bg");
        unMake("prompt_context");


        //left top 暂停按钮和插图片按钮
        unMake("btn_pause");
        unMake("btn_play2");

        unMake("dialog_steps_title");  //步数字样
        unMake("dialog_steps_tag");      //步数边框
        unMake("steps_fiv");
        unMake("selectionsss");

        unMake("game_effect_1");
        unMake("game_effect_2");
        unMake("game_effect_3");
        unMake("game_effect_pass");

        unMake("game_effect_time");

        unMake("baozha");

        unMake("particletexture");

        unMake("add10s");

        unMake("blik_particle");
        unMake("light2");
        unMake("light1");

        unMake("jindu");

        unMake("jindu_bg");

        unMake("ready");

        unMake("go");

        unMake("dialog_steps");
        if (null != lm)
            lm.finish(2);
    }

    /**
     * Releases exactly the four keys loadHelp made; the help array and thumb still hold their key
     * strings afterwards.
     */
    public void unLoadHelp() {
        //cmd start loading...
        if (null != lm)
            lm.start(2);

        //帮助
        unMake("thumb");
        unMake("help_1");
        unMake("help_2");
        unMake("help_3");

        //cmd finish loading
        if (null != lm)
            lm.finish(2);
    }

    public void unLoadMain() {
        //cmd start loading...
        if (null != lm)
            lm.start(2);

        //开始游戏界面的图片
        unMake("main_title");
        unMake("main_start");
        unMake("main_modifiers");
        unMake("main_setting");
        unMake("main_help");
        //setting
        unMake("setting_title");
        unMake("music_word");
        unMake("sound_word");
        //cmd finish loading
        if (null != lm)
            lm.finish(2);
    }

    //游戏界面
    public void unLoadStage() {
        //start loading...
        if (null != lm)
            lm.start(2);

        //clic开始动画
        unMake("sprite_start1");

        //cmd 游戏界面方块移动特效
        unMake("line1");
        unMake("line2");
        unMake("line3");
        unMake("line4");
        unMake("line5");

        unMake("gamestage_bg");           //背景
        unMake("gamestage_top");
        unMake("points_star_bg");
        unMake("points_star");         //五角星
        unMake("points_star_not"); //五角星背景
        unMake("points_level_bg");
        unMake("points_target_bg");
        unMake("steps_demand_bg");
        unMake("time_demand_bg");

        /***粒子特效显示***/
        unMake("particle_menu");
        //cmd finish loading
        if (null != lm)
            lm.finish(2);
    }

    /**
     * Public, unlike make, and takes a plain key, so a caller can release a single texture outside
     * the grouped unload methods.
     */
    public void unMake(String key){
        PubTexture2D.unMake(key);
    }
}
