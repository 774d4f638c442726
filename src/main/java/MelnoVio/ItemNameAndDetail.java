/*
 * Holds a static table of entries for InfoScreen to page through. Each row has six strings: a
 * question, four options and a single digit from 1 to 4. InfoScreen reads column 0 as the heading
 * and column 1 as the body and share text. The number of rows sets its wrap bound.
 */
package MelnoVio;

public class ItemNameAndDetail {
    /**
     * There are 17 rows of six strings each. Any added row needs at least columns 0 and 1, because
     * InfoScreen indexes them directly. Its MAXItem is fixed from this length when each InfoScreen
     * is created.
     */
    static String[][] questions = {
        
        /*
         * this arra contain the Poblished  question    
         */
          {"Name the latest movie of Bidya Balan ? "," Paheli"," Kahaani "," Begum Jaan ","Paa ","3"},

          {"Which actoress play  lead roll in Badrinath Ki Dulhania?  ","Gauhar khan ","Priyanka Chopra","Alia Bhatt","Katrina kaif  ","3"},

          {"In which movie actor and actress roll play their duplicat in 2017 .","Ok Jaanu ","Commando 2","Jagga Jasoos","Meri Pyaari Bindu","3"},

          {"Last movie of Amir khan in 2016?","Dangal ","PK ","Gagani ","Dhoom4","1"},
      
          {"Om Puri dead during in which movie ? ","Tubelight ","Bharat Ratna","Bajrangi Bhaijaan ","Dabangg","1"},

          {"Which famous Hindi poet is the father of Amitabh Bachchan?","Hari Ram Bachchan","Harivansh Rai Bachchan","Hari Lal Bachchan","Harbhajan Singh Bachchan","2"},

          {"Name the film for which Shahrukh Khan received the Filmfare Best Villain Award in 1994. ","Baazigar ","Darr ","Chamatkar ","Anjaam","1"},

          {"What is the name of Shahrukh Khan's home in Mumbai? ","Jalsa ","Jannat","Mannat","Prateeksha ","3"},

          {"Who played the role of Shahrukh Khan's mother in the film Om Shanti Om?","Kiran Kher ","Smita Jayakar","Raakhee ","Reema Lagoo","1"},

          {"What role did Shahrukh Khan play in the film Mai Hoon Naa?","Army Major","Police Inspector ","Professor ","Army Jawan ","1"},

          {"What character was played by Shahrukh Khan in the film Kuch Kuch Hota Hai? ","Gangster ","College student ","Sportsman","Professor","2"},

          {"What is the name of the character played by Aamir Khan in the film Dil Chahta Hai? ","Ajay Malhotra ","Raj Malhotra","Rahul Malhotra","Akash Malhotra","4"},

          {"Name the nephew of Aamir Khan who is also a famous Bollywood actor.?","Ishaan Khan","Faizal Khan","Irfan Khan  ","Imran Khan","4"},

          {"Which is the first film produced by Aamir Khan?","Qayamat Se Qayamat Tak","Jaane Tu Ya Jaane Na ","Lagaan ","Taare Zameen Par ","3"},

          {"Name the film in which Aamir Khan did playback singing for the first time in his career?","Taare Zameen Par","Mela","Rang De Basanti ","Ghulam ","4"},

          {"Name the debut film of Salman Khan. ","Hum Aapke Hain Kaun","Biwi Ho To Aisi","Maine Pyar Kiya","Saajan  ","2"},

          {"Who played the role of Salman Khan's brother in the film Chal Mere Bhai?","Sohail Khan ","Arbaaz Khan ","Sanjay Dutt  ","Jackie Shroff  ","3"}

    };
    
}
