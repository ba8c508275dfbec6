package com.seldelin.hlga.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelin.hlga.R;
import com.seldelin.hlga.util.ToastUtils;

/**
 * Scan screen. Camera decoding is a device feature, so the code arrives through the "code" extra
 * or is typed into the entry; it goes back under "qrcode"/"qr_scan_result" with the caller's
 * "money" and note (as "remark").
 */
public class CaptureActivity extends AppCompatActivity {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        etCode = findViewById(R.id.et_code);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> onCode(etCode.getText().toString().trim()));
        String handed = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(handed)) {
            onCode(handed);
        }
    }

    private void onCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入付款码");
            return;
        }
        Intent data = new Intent();
        data.putExtra("qrcode", code);
        data.putExtra("qr_scan_result", code);
        data.putExtra("money", getIntent().getIntExtra("money", 0));
        data.putExtra("remark", getIntent().getStringExtra("note"));
        setResult(RESULT_OK, data);
        finish();
    }
}
