package app.login;

import app.datasource.HttpDataSourceFactory;

import app.content.PermissionChecker;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.C_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.r_2;

import app.auth.GoogleSignIn;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.chat.ui.ApiClient;
import app.chat.ui.CallbackDispatcher;
import app.media.MediaUtils;
import app.security.random.RandomSupport;
import dates.DateFormatHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.Login.Loginuser;


import snackbar.SnackbarHelper;

import common.Preconditions;

import app.core.PermissionHelper;

public class PrivacyPolicyFragment extends r_2 implements  View.OnClickListener{

    public Button signInButton;
    public TextView nameText;
    public ImageView avatarImage;
    public l_2 signInLauncher;
    public View rootView;
    public SnackbarHelper snackbar;

    public final String  privacyHtml = "<!DOCTYPE html>\n<html>\n<head>\n\t<meta charset=\"utf-8\">\n\n\t<title></title>\n</head>\n<body dir=\"rtl\">\n" +
            "\t<h1 style=\"color: blue\">\u0627\u0644\u0633\u064a\u0627\u0633\u0627\u062a \u0648\u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629 :</h1>\n\n\n" +
            "<b>\u0635\u0645\u0645 Acme \u062a\u0637\u0628\u064a\u0642 SampleChat \u0643\u062a\u0637\u0628\u064a\u0642 \u0645\u062c\u0627\u0646\u064a \u064a\u062a\u0645 \u062a\u0648\u0641\u064a\u0631 \u0647\u0630\u0629 \u0627\u0644\u062e\u062f\u0645\u0629 \u0645\u0646 \u0642\u0628\u0644 Acme \u0628\u062f\u0648\u0646 \u062a\u0643\u0644\u0641\u0629 \u0648\u0647\u064a \u0645\u062e\u0635\u0635\u0629 \u0644\u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0643\u0645\u0627 \u0647\u064a...</b>\n\n\n\n\n\n\n\n\n<br>\n" +
            "<b>\u062a\u064f\u0633\u062a\u062e\u062f\u0645 \u0647\u0630\u0647 \u0627\u0644\u0635\u0641\u062d\u0629 \u0644\u0625\u0628\u0644\u0627\u063a \u0627\u0644\u0632\u0648\u0627\u0631 \u0628\u0634\u0623\u0646 \u0633\u064a\u0627\u0633\u0627\u062a\u0646\u0627 \u0627\u0644\u0645\u064f\u062a\u0639\u0644\u0642\u0629 \u0628\u062c\u0645\u0639 \u0648\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0648\u0627\u0644\u0643\u0634\u0641 \u0639\u0646 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0634\u062e\u0635\u064a\u0629 \u0625\u0630\u0627 \u0642\u0631\u0631 \u0623\u064a \u0634\u062e\u0635 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062e\u062f\u0645\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0646\u0627...</b>\n<br>\n<br>\n\n" +
            "<b>\u0625\u0630\u0627 \u0623\u062e\u062a\u0631\u062a \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062e\u062f\u0645\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0646\u0627 \u060c \u0641\u0625\u0646\u0643 \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u062c\u0645\u0639 \u0648\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0645\u064f\u062a\u0639\u0644\u0642\u0629 \u0628\u0647\u0630\u0629 \u0627\u0644\u0633\u064a\u0627\u0633\u0629!\n</b>\n\n\n\n<br>\n<br>\n" +
            "<b>\u0627\u0644\u0631\u062c\u0627\u0621 \u0642\u0631\u0627\u0621\u0629 \u0634\u0631\u0648\u0637 \u0627\u0644\u062e\u062f\u0645\u0629 \u0644\u0644\u0625\u0637\u0644\u0627\u0639 \u0639\u0644\u0649 \u0634\u0631\u0648\u0637 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642.. SampleChat\u060c  </b><br>\n\n" +
            "<b>\u0623\u0646\u062a \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u0634\u0631\u0648\u0637 \u0627\u0644\u062e\u062f\u0645\u0629 (\u0627\u0644\u0634\u0631\u0648\u0637) \u0645\u0646 \u062e\u0644\u0627\u0644 \u062a\u062b\u0628\u064a\u062a\u0643 \u0623\u0648 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642\u0627\u062a\u0646\u0627</b><br><br>\n\n\n" +
            "<h2 style=\"color: blue\">\u062c\u0645\u0639 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0648\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u0647\u0627... </h2>\n" +
            "<b>   <h3 style=\"color: blue\"></h3>\u0644\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u062a\u062c\u0631\u0628\u0629 \u0623\u0641\u0636\u0644 \u060c \u0623\u062b\u0646\u0627\u0621 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062e\u062f\u0645\u062a\u0646\u0627 \u060c \u0642\u062f \u0646\u0637\u0644\u0628 \u0645\u0646\u0643 \u062a\u0632\u0648\u064a\u062f\u0646\u0627 \u0628\u0628\u0639\u0636 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062a\u0639\u0631\u064a\u0641 \u0627\u0644\u0634\u062e\u0635\u064a\u0629 \u0633\u064a\u062a\u0645 \u0627\u0644\u0625\u062d\u062a\u0641\u0627\u0638 \u0628\u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062a\u064a \u0646\u0637\u0644\u0628\u0647\u0627 \u0639\u0644\u0649 \u062c\u0647\u0627\u0632\u0643 \u0648\u0644\u0646 \u064a\u062a\u0645 \u062c\u0645\u0639\u0647\u0627 \u0628\u0648\u0627\u0633\u0637\u062a\u0646\u0627 \u0628\u0623\u064a \u0634\u0643\u0644 \u0645\u0646 \u0627\u0644\u0623\u0634\u0643\u0627\u0644...\n" +
            "\u0646\u0631\u064a\u062f \u0623\u0646 \u0646\u0628\u0644\u063a\u0643\u0645 \u0625\u0646\u0647 \u0643\u0644\u0645\u0627 \u0623\u0633\u062a\u062e\u062f\u0645\u062a \u062e\u062f\u0645\u062a\u0646\u0627\u060c \u0641\u064a \u062d\u0627\u0644\u0629 \u062d\u062f\u0648\u062b \u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u060c \u0646\u0642\u0648\u0645 \u0628\u062c\u0645\u0639 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0648\u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0648\u064a\u062a\u0645 \u062d\u0641\u0638\u0647\u0627 \u0641\u064a \u0633\u0631\u0641\u0631\u0627\u062a\u0646\u0627 (\u0645\u0646 \u062e\u0644\u0627\u0644 \u0645\u0646\u062a\u062c\u0627\u062a \u0627\u0644\u062c\u0647\u0627\u062a \u0627\u0644\u062e\u0627\u0631\u062c\u064a\u0629) \u0639\u0644\u0649 \u0647\u0627\u062a\u0641\u0643 \u0628\u0627\u0633\u0645 Log Data. \u0642\u062f \u062a\u062a\u0636\u0645\u0646 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0633\u062c\u0644 \u0647\u0630\u0647 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0645\u062b\u0644 \u0639\u0646\u0648\u0627\u0646 \u0628\u0631\u0648\u062a\u0648\u0643\u0648\u0644 \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a (\"IP\") \u0644\u062c\u0647\u0627\u0632\u0643 \u060c \u0648\u0625\u0633\u0645 \u0627\u0644\u062c\u0647\u0627\u0632 \u060c \u0648\u0625\u0635\u062f\u0627\u0631 \u0646\u0638\u0627\u0645 \u0627\u0644\u062a\u0634\u063a\u064a\u0644 \u060c \u0648\u062a\u0643\u0648\u064a\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0639\u0646\u062f \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \"\u0627\u0644\u062e\u062f\u0645\u0629\" \u060c \u0648\u0648\u0642\u062a \u0648\u062a\u0627\u0631\u064a\u062e \u0625\u0633\u062a\u062e\u062f\u0627\u0645\u0643 \u0644\u0644\u062e\u062f\u0645\u0629 \u060c \u0648\u063a\u064a\u0631\u0647\u0627 \u0645\u0646 \u0627\u0644\u0625\u062d\u0635\u0627\u0621\u0627\u062a \u0648\u064a\u062a\u0645 \u062d\u0641\u0638\u0647\u0627 \u0641\u064a \u0642\u0648\u0627\u0639\u062f \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0646\u0627 \u0648\u0644\u0627 \u064a\u062a\u0645 \u0645\u0634\u0627\u0631\u0643\u062a\u0647\u0627 \u0644\u0637\u0631\u0641 \u062b\u0627\u0644\u062b...</b>\n\n\n" +
            "<br><b>\u062a\u0648\u0641\u0631 \u0634\u0631\u0643\u0629 SampleChat \u062e\u062f\u0645\u0629 \u0627\u0644\u0645\u0631\u0627\u0633\u0644\u0627\u062a \u0648\u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u0635\u0648\u0631 \u0648\u0627\u0644\u062e\u0648\u0627\u0637\u0631  \u0639\u0628\u0631 \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a \u0648\u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0627\u0644\u0623\u062e\u0631\u0649 \u0644\u0644\u0645\u0633\u062a\u062e\u062f\u0645\u064a\u0646 \u0641\u064a \u062c\u0645\u064a\u0639 \u0623\u0646\u062d\u0627\u0621 \u0627\u0644\u0639\u0627\u0644\u0645 \u062a\u0633\u0627\u0639\u062f \u0633\u064a\u0627\u0633\u0629 \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0646\u0627 \u0641\u064a \u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0627\u062a \u0627\u0644\u062a\u064a \u0646\u062a\u0628\u0639\u0647\u0627 \u062d\u064a\u0627\u0644 \u0645\u0639\u0644\u0648\u0645\u0627\u062a\u0646\u0627 (\u0628\u0645\u0627 \u0641\u064a \u0630\u0644\u0643 \u0627\u0644\u0631\u0633\u0627\u0626\u0644)\u060c \u062d\u064a\u062b \u0646\u062a\u062d\u062f\u062b \u0639\u0646 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062a\u064a \u0646\u062c\u0645\u0639\u0647\u0627 \u0648\u0643\u064a\u0641 \u064a\u0624\u062b\u0631 \u0630\u0644\u0643 \u0639\u0644\u064a\u0643\u060c \u0639\u0644\u0649 \u0633\u0628\u064a\u0644 \u0627\u0644\u0645\u062b\u0627\u0644. \u0646\u062d\u0646 \u0623\u064a\u0636\u0627\u064b \u0646\u0641\u0633\u0631 \u0627\u0644\u062e\u0637\u0648\u0627\u062a \u0627\u0644\u062a\u064a \u0646\u062a\u062e\u0630\u0647\u0627 \u0644\u062d\u0645\u0627\u064a\u0629 \u062e\u0635\u0648\u0635\u064a\u062a\u0643 \u0645\u062b\u0644 \u062a\u0635\u0645\u064a\u0645 SampleChat \u0628\u062d\u064a\u062b \u0644\u0627 \u064a\u062a\u0645 \u062a\u062e\u0632\u064a\u0646 \u0627\u0644\u0631\u0633\u0627\u0626\u0644 \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0633\u0644\u064a\u0645\u0647\u0627 \u0648\u0628\u062d\u064a\u062b \u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u062a\u062d\u0643\u0645 \u0645\u0639 \u0645\u064e\u0646\u0652 \u062a\u062a\u0648\u0627\u0635\u0644 \u0645\u0646 \u062e\u0644\u0627\u0644 \u062e\u062f\u0645\u0627\u062a\u0646\u0627...</b>\n\n\n\n\n<br>\n<br>\n" +
            "<b style=\"color: blue\"><h3>\u0628\u0642\u0631\u0627\u0626\u062a\u0643 \u0628\u0646\u0648\u062f \u0627\u0644\u062e\u062f\u0645\u0629 \u0648\u0627\u0644\u0634\u0631\u0648\u0637 \u0627\u0644\u0645\u0630\u0643\u0648\u0631\u0629 \u0627\u062f\u0646\u0627\u0647 \u0641\u0623\u0646\u062a \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642.. SampleChat\u060c  </h3></b>\n" +
            "<b style=\"color: blue\"><h3>\u0645\u0646 \u062e\u0644\u0627\u0644 \u062a\u062b\u0628\u064a\u062a\u0643 \u0623\u0648 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642\u0627\u062a\u0646\u0627\n\u0634\u0631\u0648\u0637 \u062e\u062f\u0645\u0629 SampleChat :</h3></b>\n" +
            "<b>   <h3 style=\"color: blue\">1.\u0627\u0644\u0639\u0645\u0631</h3>\u064a\u062c\u0628 \u0623\u0646 \u062a\u0628\u0644\u063a \u0661\u0663 \u0639\u0627\u0645\u0627\u064b \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644 \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062e\u062f\u0645\u0627\u062a\u0646\u0627 (\u0623\u0648 \u0627\u0644\u0639\u0645\u0631 \u0627\u0644\u0645\u064f\u0646\u0627\u0633\u0628 \u0641\u064a \u0628\u0644\u062f\u0643 \u062d\u062a\u0649 \u064a\u064f\u0633\u0645\u062d \u0644\u0643 \u0628\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062e\u062f\u0645\u0627\u062a\u0646\u0627 \u0645\u0646 \u062f\u0648\u0646 \u0645\u0648\u0627\u0641\u0642\u0629 \u0627\u0644\u0623\u0647\u0644). \u0628\u0627\u0644\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0649 \u0628\u0644\u0648\u063a \u0627\u0644\u062d\u062f \u0627\u0644\u0623\u062f\u0646\u0649 \u0645\u0646 \u0627\u0644\u0639\u0645\u0631 \u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062e\u062f\u0645\u0627\u062a\u0646\u0627 \u0628\u0645\u0648\u062c\u0628 \u0627\u0644\u0642\u0627\u0646\u0648\u0646 \u0627\u0644\u0633\u0627\u0631\u064a\u060c \u0625\u0630\u0627 \u0644\u0645 \u062a\u0628\u0644\u063a \u0627\u0644\u0633\u0646 \u0627\u0644\u0630\u064a \u064a\u062e\u0648\u0644\u0643 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629 \u0639\u0644\u0649 \u0634\u0631\u0648\u0637\u0646\u0627 \u0641\u064a \u0628\u0644\u062f\u0643\u060c \u0641\u064a\u062c\u0628 \u0639\u0644\u0649 \u0648\u0627\u0644\u062f\u0643/\u0648\u0627\u0644\u062f\u062a\u0643 \u0623\u0648 \u0648\u0644\u064a \u0623\u0645\u0631\u0643 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629 \u0639\u0644\u0649 \u0634\u0631\u0648\u0637\u0646\u0627 \u0646\u064a\u0627\u0628\u0629 \u0639\u0646\u0643... </b>\n\n" +
            "<b>   <h3 style=\"color: blue\">2- \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u062d\u0633\u0627\u0628 :</h3> \u064a\u062c\u0628 \u0623\u0646 \u062a\u0642\u0648\u0645 \u0628\u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628 \u0641\u064a SampleChat  \u0644\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u062e\u062f\u0645\u0627\u062a\u0646\u0627 \u0639\u0628\u0631 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0628\u064a\u0627\u0646\u0627\u062a \u062f\u0642\u064a\u0642\u0629 \u0648\u0625\u062f\u062e\u0627\u0644 \u0628\u0631\u064a\u062f \u0625\u0643\u062a\u0631\u0648\u0646\u064a \u062a\u0645\u062a\u0644\u0643\u0647\u064f \u062d\u0627\u0644\u064a\u0627\u064b\u060c \u0648\u0641\u064a \u062d\u0627\u0644 \u062a\u063a\u064a\u064a\u0631\u0647 \u064a\u062c\u0628 \u0623\u0646 \u062a\u0642\u0648\u0645 \u0628\u062a\u062d\u062f\u064a\u062b\u0647 \u0639\u0628\u0631 \u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u062e\u0627\u0635\u064a\u0629 \u0645\u0633\u062d \u0628\u064a\u0627\u0646\u0627\u062a \u062a\u0637\u0628\u064a\u0642 SampleChat \u0645\u0646 \u0627\u0644\u0636\u0628\u0637...   </b>\n\n\n\n" +
            "<b>   <h3 style=\"color: blue\">4- \u0627\u0644\u0645\u062d\u062a\u0648\u0649 :</h3> \u0639\u062f\u0645 \u0646\u0634\u0631 \u0627\u0644\u0643\u0644\u0627\u0645 \u0648\u0627\u0644\u0635\u0648\u0631 \u0627\u0644\u0645\u062e\u0644\u0629 \u0644\u0644\u0623\u062f\u0628 \u0623\u0648 \u0645\u0633\u064a\u0626\u0629 \u0644\u0644\u0633\u0645\u0639\u0629 \u0623\u0648 \u062a\u0647\u062f\u064a\u062f\u064a\u0629 \u0623\u0648 \u062a\u062e\u0648\u064a\u0641\u064a\u0629 \u0623\u0648 \u062a\u0646\u0637\u0648\u064a \u0639\u0644\u0649 \u0645\u0636\u0627\u064a\u0642\u0629 \u0623\u0648 \u062a\u062d\u0636 \u0639\u0644\u0649 \u0643\u0631\u0627\u0647\u064a\u0629 \u0639\u0646\u0635\u0631\u064a\u0629 \u0623\u0648 \u0639\u0631\u0642\u064a\u0629 \u0623\u0648 \u062a\u062d\u0631\u0636 \u0623\u0648 \u062a\u0634\u062c\u0639 \u0639\u0644\u0649 \u0633\u0644\u0648\u0643 \u063a\u064a\u0631 \u0642\u0627\u0646\u0648\u0646\u064a \u0623\u0648 \u063a\u064a\u0631 \u0645\u0644\u0627\u0626\u0645 \u0628\u0645\u0627 \u0641\u064a \u0630\u0644\u0643 \u0627\u0644\u062a\u0631\u0648\u064a\u062c \u0644\u062c\u0631\u0627\u0626\u0645 \u0627\u0644\u0639\u0646\u0641\n" +
            "\u060c \u0645\u0627\u0644\u0645 \u0633\u0648\u0641 \u064a\u062a\u0645 \u0625\u0642\u0627\u0641\u0643 \u0645\u0646 \u0627\u0644\u0646\u0634\u0631 \u0645\u0646 \u0625\u062f\u0627\u0631\u0629 SampleChat \u0646\u0647\u0627\u0626\u064a\u0627\u064b...   </b>\n" +
            "<b>   <h3 style=\"color: blue\">5- \u0627\u0644\u0625\u0646\u0647\u0627\u0621 :</h3>  \u064a\u062d\u0642 \u0644\u0646\u0627 \u0625\u0646\u0647\u0627\u0621 \u0625\u0645\u0643\u0627\u0646\u064a\u0629 \u0648\u0635\u0648\u0644\u0643 \u0625\u0644\u0649 \u062e\u062f\u0645\u0627\u062a\u0646\u0627 \u0623\u0648 \u0625\u0633\u062a\u062e\u062f\u0627\u0645\u0643 \u0644\u0647\u0627 \u0641\u064a \u0623\u064a \u0648\u0642\u062a \u0644\u0623\u064a \u0633\u0628\u0628\u060c \u0645\u062b\u0644 \u0645\u062e\u0627\u0644\u0641\u062a\u0643 \u0644\u0634\u0631\u0648\u0637\u0646\u0627 \u0634\u0643\u0644\u0627\u064b \u0623\u0648 \u0645\u0636\u0645\u0648\u0646\u0627\u064b \u0623\u0648 \u0627\u0644\u062a\u0633\u0628\u0628 \u0641\u064a \u062d\u062f\u0648\u062b \u0623\u0636\u0631\u0627\u0631 \u0623\u0648 \u0645\u062e\u0627\u0637\u0631 \u0644\u0644\u062a\u0637\u0628\u064a\u0642...  </b>\n" +
            "</body>\n</html>";
    public PrivacyPolicyFragment(){

        permissionLauncher = (l_2) Z(
                new C_2(3),
                new HttpDataSourceFactory(13, this));
    }


    public final  l_2 permissionLauncher;
    private void SignIn(){
        if (Build.VERSION.SDK_INT < 33) {
            int success = PermissionChecker.checkSelfPermission(v(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if ((success != PackageManager.PERMISSION_GRANTED)) {
                if (PermissionHelper.shouldShowRationale(v(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            } else {

                GoogleSignInOptions gso = GoogleSignInOptions.S;
                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(gso);
                Set<Scope> scopeSet = new HashSet<>(gso.J);
                boolean includeId = gso.L;
                String accountName = gso.O;
                Account account = gso.K;
                String hostedDomain = gso.P;
                HashMap extensionMap = GoogleSignInOptions.j(gso.Q);
                String serverClientId = gso.R;
                scopeSet.add(GoogleSignInOptions.T);
                if (scopeSet.contains(GoogleSignInOptions.W)) {
                    Scope scope = GoogleSignInOptions.V;
                    if (scopeSet.contains(scope)) {
                        scopeSet.remove(scope);
                    }
                }
                if (includeId && (account == null || !scopeSet.isEmpty())) {
                    scopeSet.add(GoogleSignInOptions.U);
                }
                GoogleSignInOptions pre = new GoogleSignInOptions(3, new ArrayList<>(scopeSet), account, includeId, gso.M, gso.N, accountName,hostedDomain, extensionMap, serverClientId);
                var mGoogleSignInClient = GoogleSignIn.getClient(v(), pre);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                signInLauncher.a(signInIntent);
            }


        } else {
                GoogleSignInOptions gso = GoogleSignInOptions.S;
                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(gso);
                Set<Scope> scopeSet = new HashSet<>(gso.J);
                boolean includeId = gso.L;
                String accountName = gso.O;
                Account account = gso.K;
                String hostedDomain = gso.P;
                HashMap extensionMap = GoogleSignInOptions.j(gso.Q);
                String serverClientId = gso.R;
                scopeSet.add(GoogleSignInOptions.T);
                if (scopeSet.contains(GoogleSignInOptions.W)) {
                    Scope scope = GoogleSignInOptions.V;
                    if (scopeSet.contains(scope)) {
                        scopeSet.remove(scope);
                    }
                }
                if (includeId && (account == null || !scopeSet.isEmpty())) {
                    scopeSet.add(GoogleSignInOptions.U);
                }
                GoogleSignInOptions pre = new GoogleSignInOptions(3, new ArrayList<>(scopeSet), account, includeId, gso.M, gso.N, accountName,hostedDomain, extensionMap, serverClientId);
                var mGoogleSignInClient = GoogleSignIn.getClient(v(), pre);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                signInLauncher.a(signInIntent);
            }


    }
    public static void uploadAccountInfo(PrivacyPolicyFragment fragment, GoogleSignInAccount account) {
        if (fragment.v() != null) {
            String photo = "0";
            if (account.N != null) {
                photo = account.N.toString();
            }
            @SuppressLint("HardwareIds") String device = Build.MANUFACTURER + " : " + Build.MODEL;
            @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(fragment.x().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (!fragment.progressShown) {
                fragment.progressShown = true;
                if (fragment.snackbar == null && fragment.rootView != null) {
                    // -2: the snackbar stays until it is dismissed
                    fragment.snackbar = SnackbarHelper.make(fragment.rootView, fragment.rootView.getResources().getText(R.string.please_wait), -2);
                    ViewGroup snackbarParent = (ViewGroup) fragment.snackbar.view.findViewById(R.id.snackbar_text).getParent();
                    fragment.snackbar.setBackground(fragment.A().getColor(R.color.gold));
                    ProgressBar progressBar = new ProgressBar(fragment.v());
                    snackbarParent.addView(progressBar, 0);
                    fragment.snackbar.show();
                }else{
                    if (fragment.snackbar != null) {
                        fragment.snackbar.setBackground(fragment.A().getColor(R.color.gold));
                        fragment.snackbar.setText(fragment.snackbar.context.getText(R.string.please_wait));
                        fragment.snackbar.show();
                    }
                }
            }



            String versionName = null;
            try {
                versionName = fragment.v().getPackageManager().getPackageInfo(fragment.v().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.fillInStackTrace();
            }

            String language = fragment.v().getResources().getConfiguration().locale.getLanguage();
            String fcm_token = "0";
            Token_Status token_status = DB_Manager_User.DB_Manager(fragment.x()).token_do().get_token_status();
            if (token_status != null) {
                fcm_token = token_status.getToken();
            }

            File xmlPreferenceFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS+"/.android_mesg.xml");
            MediaUtils.importPreferences(xmlPreferenceFile,fragment.v());
            String UUID = fragment.v().getSharedPreferences("data",Context.MODE_PRIVATE).getString("uuid","null");
            if (UUID == null) {
                UUID = "null";
            }


            if (UUID.equals("null")){
                final Calendar calendarObject = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                final long timestamp = calendarObject.getTimeInMillis();
                var next = RandomSupport.bytesSource.nextRandomBytes();
                UUID = DateFormatHelper.format(timestamp,next);
                fragment.v().getSharedPreferences("data",Context.MODE_PRIVATE).edit().putString("uuid",UUID).apply();
                MediaUtils.exportPreferences(xmlPreferenceFile,fragment.v());
            }else{
                if (!xmlPreferenceFile.exists()) {
                    MediaUtils.exportPreferences(xmlPreferenceFile,fragment.v());
                }
            }


            String contry = "0";
            try {
                TelephonyManager tel = (TelephonyManager) fragment.v().getSystemService(Context.TELEPHONY_SERVICE);
                contry = tel.getNetworkCountryIso();
            }catch (Exception ignored){

            }

            var tokenCall = ((ChatService) app.network.ApiClient.getInstance().api).addUser(((Loginuser) fragment.v()).picturePath
                    , account.L
                    , account.J
                    , photo
                    , "0"
                    , account.M
                    , versionName
                    , device
                    , android_id
                    , Build.VERSION.SDK_INT,fcm_token,language,UUID,contry);

            tokenCall.enqueue(new ApiClient(6,fragment));
        }

    }

    public boolean progressShown = false;
    @Override
    public final View K(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sign_in_fragment, container, false);

        signInButton = rootView.findViewById(R.id.sign_out_button);
        TextView textView = rootView.findViewById(R.id.textView2);


        nameText = rootView.findViewById(R.id.name_text);
        avatarImage = rootView.findViewById(R.id.avatar_image);
        textView.setText(Html.fromHtml(privacyHtml));

        signInLauncher = (l_2) Z(
                new C_2(4),
                new CallbackDispatcher(8,this));

        return rootView;
    }
    @Override
    public final void W(View view) {

        signInButton.setOnClickListener(this);
        Loginuser usr = (Loginuser) v();
        if (usr != null){
            String name = usr.picturePath;
            nameText.setText(name);
            Uri url = usr.selectedImageUri;
            if(url!=null) {
                String avatarUrl = url.toString();
                ((GlideRequestManager) com.bumptech.glide.c_2.h(v()))
                        .load(url)
                        .v(300, 300)
                        .i0(R.drawable.ic_launcher_foreground)
                        .h0()
                        .T(avatarImage);
            }
        }
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.sign_out_button:
                if (v() != null){
                    SignIn();
                }
                break;
        }
    }
}
