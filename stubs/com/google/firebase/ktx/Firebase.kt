// Stand-in for Firebase KTX (com.google.firebase:firebase-common-ktx, not served here): the
// Firebase object that the KTX extension properties (e.g. Firebase.database) hang on.
package com.google.firebase.ktx

object Firebase
