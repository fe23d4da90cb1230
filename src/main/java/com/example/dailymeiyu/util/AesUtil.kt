/*
 * Turns UTF-8 text into one Base64 line and back with a single AES setup, so decrypt(encrypt(s))
 * returns s.
 */
package com.example.dailymeiyu.util

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The request encryption that the app and its server share: AES/CBC/PKCS5Padding with a fixed
 * 128-bit key and IV, UTF-8 text, output as one line of Base64 so it can stand in a header.
 */
object AesUtil {
    private const val KEY = "DailyMeiyuKey128"
    private const val IV = "DailyMeiyuIv0016"

    /**
     * A fresh Cipher is built on every call, so encrypt and decrypt share no cipher state.
     */
    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8)))
    }

    @JvmStatic
    fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)))

    /**
     * Input that is not Base64, or that does not decrypt to valid padding, makes this throw
     * instead of returning text.
     */
    @JvmStatic
    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
}
