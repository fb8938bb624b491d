package com.cp99.tz01.lottery.entity.homepage;

/**
 * An entry of the QR code list; the app reads none of its fields.
 */
public class QrcodesEntity {
}
